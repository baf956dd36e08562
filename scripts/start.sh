#!/usr/bin/env bash
# The start: runs the ads service stand-in (stubs/ads-service) on this machine, then launches the
# app under Robolectric (StartApp), which prints the splash screen's texts and writes
# target/splash.png.
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/ads-service/adsservice/AdsService.java 8765 false stubs/ads-service/apps.json &
service=$!
trap 'kill $service' EXIT
mvn -B -q test -Dtest=StartApp
