#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes), then runs Debian's aapt over the project's and the
# AARs' resources: R.java for every package, the resource APK and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/unpacked $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=ran9.opqo7.hewin
for aar in $t/aar/*.aar; do
  d=$t/unpacked/$(basename "$aar" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$aar" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$pkgs"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
