#!/usr/bin/env bash
# The start (README "## Start"): runs the app under Robolectric from the manifest, with its API hosts
# pointed at a content server on this machine that serves the files of a folder, and prints each screen
# it reaches with its texts; screenshots go to target/start/.
# Usage: build-support/start.sh [--content DIR] [deep-link-or-screen] [maven flags...]
set -euo pipefail
cd "$(dirname "$0")/.."
args=()
if [[ ${1:-} == --content ]]; then args+=("-Dstart.content=$(realpath "$2")"); shift 2; fi
if [[ $# -gt 0 && $1 != -* ]]; then args+=("-Dstart.target=$1"); shift; fi
# Robolectric ships its native graphics for Linux on x86-64 and for macOS; elsewhere the runner draws
# the screenshot itself from the views.
case "$(uname -s)/$(uname -m)" in Linux/x86_64 | Darwin/*) args+=(-Dstart.graphics=NATIVE) ;; esac
exec build-support/build.sh -Pstart test "${args[@]}" "$@"
