#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks the AARs' classes into classes/, compiles their
# resources and the app's with aapt2, links them into resources.ap_, writes R for every package,
# and points Robolectric at the linked resources.
set -euo pipefail
basedir=$1
rm -rf aar-x res-zips test-aar-classes
mkdir -p aar-x res-zips classes test-aar-classes generated-sources/r test-classes/com/android/tools
packages=
links=()
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "aar-x/$name"
  unzip -qo "aar-x/$name/classes.jar" -d classes
  for lib in "aar-x/$name"/libs/*.jar; do
    if [ -f "$lib" ]; then unzip -qo "$lib" -d classes; fi
  done
  if [ -n "$(ls -A "aar-x/$name/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "aar-x/$name/res" -o "res-zips/$name.zip"
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-x/$name/AndroidManifest.xml" | head -1)
    links+=(-R "res-zips/$name.zip")
  fi
done
# Robolectric's own AARs: their classes go on the test class path only
for aar in test-aar/*.aar; do
  unzip -qo "$aar" classes.jar -d aar-x/test
  unzip -qo aar-x/test/classes.jar -d test-aar-classes
done
aapt2 compile --dir "$basedir/src/main/res" -o res-zips/app.zip
aapt2 link -I android-link.jar --manifest "$basedir/src/main/AndroidManifest.xml" --auto-add-overlay \
  --java generated-sources/r --extra-packages "${packages#:}" -o resources.ap_ "${links[@]}" -R res-zips/app.zip
echo "android_resource_apk=$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
