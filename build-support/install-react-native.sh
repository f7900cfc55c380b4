#!/usr/bin/env bash
# React Native for Android is not on Maven Central; npm's react-native package carries its AAR in a
# Maven layout under android/. This installs that AAR and its POM into the local Maven repository once.
set -euo pipefail
VERSION=0.70.15
REPO=${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}
[ -f "$REPO/com/facebook/react/react-native/$VERSION/react-native-$VERSION.aar" ] && exit 0
TMP=$(mktemp -d); trap 'rm -rf "$TMP"' EXIT
(cd "$TMP" && npm pack --silent "react-native@$VERSION" >/dev/null && tar xzf "react-native-$VERSION.tgz" package/android)
D="$TMP/package/android/com/facebook/react/react-native/$VERSION"
mvn -B -q -ntp ${MAVEN_REPO_LOCAL:+-Dmaven.repo.local=$MAVEN_REPO_LOCAL} install:install-file \
  -Dfile="$D/react-native-$VERSION-release.aar" -DpomFile="$D/react-native-$VERSION.pom" -Dpackaging=aar
