#!/bin/sh
# Runs in generate-sources (from Maven, cwd = project dir).
# The AARs were copied to target/aar/*.aar by maven-dependency-plugin (copy-dependencies).
# 1. puts each AAR's classes.jar contents into target/classes (javac and surefire see that dir),
# 2. compiles app + AAR resources in one aapt run -> R.java for every package + resource APK.
set -e
OUT=target
RES=""; PKGS=""
for aar in "$OUT"/aar/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d "$OUT/classes"
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
done
mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${PKGS#:}" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/app.ap_"
