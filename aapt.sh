#!/bin/sh
# Unpacks the AAR dependencies, puts their classes on the class path and makes R with aapt.
set -e
out=$1
res=""
for aar in "$out"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  mkdir -p "$out/classes"; [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
  [ -d "$dir/res" ] && res="$res -S $dir/res"
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.coreui:android.support.coreutils:android.support.fragment:com.balysv.materialripple:com.rey.material:android.support.v7.cardview:com.gallerix.y_15_self_check:com.gallerix.y_19_exam_control:com.baidu.ocr.ui:com.jaeger.library:com.shehuan.niv
