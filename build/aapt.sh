#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR to target/aar.
# 1) unzip each AAR, put its classes.jar (+ libs/*.jar) into target/classes (= on compile and test class path)
# 2) one aapt run over app res + every AAR res: R.java for the app and each library package, resources.ap_
# 3) Robolectric's com/android/tools/test_config.properties pointing at the apk and the manifest
set -euo pipefail
T=$PWD/target FW=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res) pkgs=() APP=vwi.moryapay.com
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  # aapt 1 lacks: <id name=..>, format= on an android: attr in declare-styleable, forward @id/ refs,
  # percent <dimen> (material 1.6); and framework-res is API 29, so drop -v31 dirs (@android:color/system_*)
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E -e 's#<id name=#<item type="id" name=#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#"@id/#"@+id/#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  rm -rf "$d"/res/*-v31
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
rm -rf "$T/classes/META-INF" "$T/classes/module-info.class"
# no manifest merger: the libraries' providers and services are declared in the app's manifest
cp src/main/AndroidManifest.xml "$T/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$T/AndroidManifest.xml" -I "$FW" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf '%s\n' "android_resource_apk=$T/resources.ap_" "android_merged_manifest=$T/AndroidManifest.xml" \
  "android_custom_package=$APP" > "$T/test-classes/com/android/tools/test_config.properties"
