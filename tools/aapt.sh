#!/usr/bin/env bash
# Unpacks the aar libraries that target/aars holds, puts their classes in target/classes and makes
# R and the resource package (target/app.ap_) with Debian's aapt. Run by Maven in generate-sources.
set -euo pipefail
t=target
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-config/com/android/tools" \
  "$t/run/data/data/com.quadevik.namescoring"
res=() pkgs=()
for a in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# The test libraries' aars (androidx.test) go on the tests' class path only.
for a in "$t"/test-aars/*.aar; do
  if [ ! -f "$t/aars/$(basename "$a")" ]; then
    unzip -qo "$a" classes.jar -d "$t/aar/test" && unzip -qo "$t/aar/test/classes.jar" -d "$t/test-aar-classes"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -J "$t/generated-sources/r" -F "$t/app.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/app.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$t/test-config/com/android/tools/test_config.properties"
