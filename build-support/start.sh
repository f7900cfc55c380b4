#!/usr/bin/env bash
# The start (README "## Start"): runs the app under Robolectric from the manifest, with its API hosts
# pointed at a content server on this machine that serves the files of a folder, and prints each screen
# it reaches with its texts; screenshots go to target/start/.
# Usage: build-support/start.sh [--content DIR] [deep-link-or-screen] [maven flags...], in any order
set -euo pipefail
cd "$(dirname "$0")/.."
args=()
while [[ $# -gt 0 ]]; do
  case $1 in
    --content) args+=("-Dstart.content=$(realpath "$2")"); shift ;;
    -*) args+=("$1") ;;
    *) args+=("-Dstart.target=$1") ;;
  esac
  shift
done
# Robolectric ships its native graphics for Linux on x86-64 and for macOS; elsewhere the runner draws
# the screenshot itself from the views.
case "$(uname -s)/$(uname -m)" in Linux/x86_64 | Darwin/*) args+=(-Dstart.graphics=NATIVE) ;; esac
exec build-support/build.sh -Pstart test "${args[@]}"
