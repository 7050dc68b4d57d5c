#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go to
# target/classes, their resources are linked with the app's by Debian's aapt, which writes the
# R classes of the app and of each library to target/generated-sources/r and the linked
# resources to target/resources.ap_ (read by Robolectric through test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-unpacked $T/generated-sources/r $T/merged-assets
mkdir -p $T/aar-unpacked $T/classes $T/generated-sources/r $T/merged-assets
res_args=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -qqo "$dir/classes.jar" -d $T/classes
  fi
  # The libraries' assets (fonts...) are merged with the app's, which come last and win.
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/merged-assets/
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d $T/classes
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
rm -rf $T/classes/META-INF
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/merged-assets/; fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A $T/merged-assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  ${extra:+--extra-packages "$extra"}
