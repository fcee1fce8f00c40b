#!/usr/bin/env bash
# Unpacks the AAR libraries onto the class paths and builds the app's resources with Debian's aapt2:
# target/resources.ap_ (read by Robolectric) and R.java for the app and every library that reads its own R.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/flat $T/generated-sources/r
libs=() pkgs=()
for aar in $T/aars/main/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$aar" -d "$d"; }
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        [ -f $T/flat/$(basename "$d").flata ] || aapt2 compile --dir "$d/res" -o $T/flat/$(basename "$d").flata
        libs+=(-R $T/flat/$(basename "$d").flata)
    fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for aar in $T/aars/test/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/test-$(basename "$aar" .aar)
    [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$aar" -d "$d"; }
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/test-classes; done
done
rm -f $T/flat/app.flata
aapt2 compile --dir src/main/res -o $T/flat/app.flata
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml -I $FW --auto-add-overlay \
    "${libs[@]}" -R $T/flat/app.flata --java $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --min-sdk-version 21 --target-sdk-version 34
