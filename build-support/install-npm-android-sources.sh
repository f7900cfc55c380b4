#!/usr/bin/env bash
# The third-party React Native packages the app registers ship on npm as Android library sources (no
# AAR). This unpacks their Java/Kotlin sources once into build-support/npm-android/java, a source root
# of the build (pom.xml). react-native-svg's "paper" folder holds its view-manager interfaces for RN's
# old architecture, the one 0.70 runs.
set -euo pipefail
cd "$(dirname "$0")"
PACKAGES=(react-native-svg@13.4.0 react-native-webview@11.26.1)
OUT=npm-android
[ "$(cat "$OUT/versions" 2>/dev/null)" = "${PACKAGES[*]}" ] && exit 0
rm -rf "$OUT"; mkdir -p "$OUT/java"
TMP=$(mktemp -d); trap 'rm -rf "$TMP"' EXIT
for p in "${PACKAGES[@]}"; do
  (cd "$TMP" && rm -rf package && tar xzf "$(npm pack --silent "$p")" package/android/src)
  for d in "$TMP"/package/android/src/{main,paper}/java; do [ -d "$d" ] && cp -r "$d"/. "$OUT/java/"; done
done
# The build compiles against the platform's full jar (android-all), where WebChromeClient's hidden
# openFileChooser methods are public; the SDK's stub jar hides them, so the library declares its own
# as protected.
sed -i 's/protected void openFileChooser/public void openFileChooser/' "$OUT/java/com/reactnativecommunity/webview/RNCWebViewManager.java"
echo "${PACKAGES[*]}" > "$OUT/versions"
