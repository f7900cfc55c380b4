#!/usr/bin/env bash
# The one build command: installs the aar-classpath core extension, then runs Maven on the app.
# Usage: build-support/build.sh [maven goals and flags...]   (default: verify)
set -euo pipefail
cd "$(dirname "$0")/.."
MVN=(mvn -B -ntp)
if [[ -n "${MAVEN_REPO_LOCAL:-}" ]]; then MVN+=("-Dmaven.repo.local=$MAVEN_REPO_LOCAL"); fi
EXT_JAR=${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}/proto/build/aar-classpath-extension/1.0.0/aar-classpath-extension-1.0.0.jar
if [[ ! -f $EXT_JAR || -n $(find build-support/aar-classpath-extension/pom.xml build-support/aar-classpath-extension/src -newer "$EXT_JAR" -print -quit) ]]; then
  "${MVN[@]}" -q -f build-support/aar-classpath-extension/pom.xml install
fi
build-support/install-react-native.sh
build-support/install-npm-android-sources.sh
if [[ $# -eq 0 ]]; then set -- verify; fi
"${MVN[@]}" "$@"
