#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the support library's AARs, merges their
# classes into the class path and links the app's resources with Debian's aapt into R.java and
# the resource APK that Robolectric loads.
set -euo pipefail
top=$PWD
t=$top/target
rm -rf "$t/aars/x"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
pkgs=()
for kind in main test; do
    for aar in "$t"/aars/$kind/*.aar; do
        [ -e "$aar" ] || continue
        d=$t/aars/x/$(basename "$aar" .aar)
        mkdir -p "$d"
        (cd "$d" && jar xf "$aar")
        dest=$t/classes
        [ $kind = test ] && dest=$t/test-classes
        [ -f "$d/classes.jar" ] && (cd "$dest" && jar xf "$d/classes.jar")
        if [ $kind = main ] && [ -d "$d/res" ]; then
            res+=(-S "$d/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
rm -rf "$t/classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.yourcompany.yourpublication
PROPS
