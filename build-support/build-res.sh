#!/usr/bin/env bash
# Resources with Debian's aapt (aapt1) against framework-res (API 29), run by Maven in generate-sources.
# In:  src/main/AndroidManifest.xml, src/main/res (public.xml pins every id the code was built with),
#      target/aar/aars.txt (every AAR on the class path, written by the aar-classpath extension).
# Out: target/generated-sources/r (R.java of the app, of each package whose R the code uses, of each AAR),
#      target/res/resources.ap_ and target/robolectric-config/.../test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; TOOLS=build-support/res-tools; FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=nl.pellatix.edition
command -v aapt >/dev/null && [ -f $FW ] || { echo "build-res: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

# 1. library resources: unpack each AAR's res/ and manifest, rewrite what aapt1 can't read (once per AAR set)
if [ ! -f $T/aar/.done ] || ! cmp -s $T/aar/aars.txt $T/aar/.done; then
  rm -rf $T/aar/x $T/aar/res-fixed; mkdir -p $T/aar/x; : > $T/aar/resdirs.txt
  while read -r aar; do
    d=$T/aar/x/$(basename "$aar" .aar); mkdir -p "$d"
    unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && echo "$d/res" >> $T/aar/resdirs.txt
  done < $T/aar/aars.txt
  aapt dump resources $FW | grep -o 'spec resource 0x0101[0-9a-f]* android:attr/[A-Za-z0-9_]*' \
    | sed 's#.*android:attr/##' | sort -u > $T/aar/fw-attrs.txt
  FW_ATTRS=$T/aar/fw-attrs.txt python3 $TOOLS/sanitize_res.py $T/aar/resdirs.txt $T/aar/res-fixed $T/aar/resdirs-fixed.txt
  cp $T/aar/aars.txt $T/aar/.done
fi

# 2. app resources: a copy whose public.xml has attr swapped with type 0x01 (aapt1: "First type is not attr!")
rm -rf $T/res-app; mkdir -p $T/res-app; cp -r src/main/res/. $T/res-app/
TYPEMAP=$(python3 $TOOLS/permute_public.py src/main/res/values/public.xml $T/res-app/values/public.xml)

# 3. link: app resources first, library resources as overlays; R of the app package
S=(-S $T/res-app); while read -r d; do S+=(-S "$d"); done < $T/aar/resdirs-fixed.txt
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)   # assets ship in the resource apk
rm -rf $T/res $T/generated-sources/r; mkdir -p $T/res $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" -I $FW \
  --min-sdk-version 24 --target-sdk-version 34 \
  --custom-package $APP_PKG \
  -J $T/generated-sources/r --output-text-symbols $T/res -F $T/res/resources-aapt.ap_

# 4. undo the type swap in the binary table, the compiled XML and every R.java / R.txt
RFILES=$(find $T/generated-sources/r -name R.java; echo $T/res/R.txt)
if [ -n "$TYPEMAP" ]; then python3 $TOOLS/retype_apk.py $T/res/resources-aapt.ap_ $T/res/resources.ap_ "$TYPEMAP" $RFILES
else cp $T/res/resources-aapt.ap_ $T/res/resources.ap_; fi

# 5. styleable fields of android attrs newer than API 29 that sanitize_res dropped (android:lStar): aliases
while read -r st a; do
  for f in $(find $T/generated-sources/r -name R.java); do
    sed -i -E "s/^(\s*)public static (final )?int ${st}_${a} *= *([0-9]+);/&\n\1public static \2int ${st}_android_${a} = \3;/" "$f"
  done
  sed -i -E "s/^int styleable ${st}_${a} ([0-9]+)$/&\nint styleable ${st}_android_${a} \1/" $T/res/R.txt
done < $T/aar/res-fixed/styleable-aliases.txt

# 6. packages whose R the sources name, besides the app's
APP_PKGS=$(python3 - <<'PY'
import os, re
pkgs = set()
for root in ('src/main/java', 'stubs'):
    for d, _, fs in os.walk(root):
        for f in fs:
            if not f.endswith(('.kt', '.java')): continue
            s = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            imported = re.findall(r'^import ([a-z0-9_.]+)\.R(?:\$[a-z]+)?;?$', s, re.M)
            pkgs.update(imported)
            if not imported and re.search(r'(^|[^A-Za-z0-9_.])R\.[a-z]+\.', s):
                m = re.search(r'^package ([a-z0-9_.]+)', s, re.M)
                if m: pkgs.add(m.group(1))
print('\n'.join(sorted(pkgs)))
PY
)
printf '%s\n' $APP_PKGS | grep -vx "$APP_PKG" | grep -v '^android$' > $T/res/app-packages.txt || true
# 7. R of each AAR (its own symbols) and of the app's other packages (the app's own resources)
find $T/aar/x -mindepth 1 -maxdepth 1 -type d > $T/res/aar-dirs.txt
python3 $TOOLS/gen_r.py $T/res/R.txt $T/generated-sources/r src/main/res $T/res/aar-dirs.txt $T/res/app-packages.txt

# 8. where Robolectric finds the manifest and the resource apk
mkdir -p $T/robolectric-config/com/android/tools
cat > $T/robolectric-config/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/res/resources.ap_
android_custom_package=$APP_PKG
P
echo "build-res: $T/res/resources.ap_, $(find $T/generated-sources/r -name R.java | wc -l) R.java"
