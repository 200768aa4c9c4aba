#!/usr/bin/env bash
# Android steps Maven has no plug-in for here: puts the classes of each unpacked AAR beside the
# app's, makes R with Debian's aapt from the app's res/ and each AAR's res/, tells Robolectric
# where the app's resources are, and builds the stand-in native library.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/native" "$target/aars" "$target/test-aars" \
    "$target/test-classes/com/android/tools"
for file in "$target"/aar-files/*.aar "$target"/test-aar-files/*.aar; do
    [ -f "$file" ] || continue
    name=$(basename "$file" .aar)
    case $file in */test-aar-files/*) dir=$target/test-aars/$name ;; *) dir=$target/aars/$name ;; esac
    [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
res_args=() packages=()
for aar in "$target"/aars/*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    [ -d "$aar"res ] && res_args+=(-S "$aar"res)
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
    [ -n "$package" ] && [ -d "$aar"res ] && packages+=("$package")
done
manifest=$base/src/main/AndroidManifest.xml
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$manifest" \
    -S "$base/src/main/res" -S "$base/stubs/res" "${res_args[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_merged_assets=$base/src/main/assets
android_custom_package=com.quasaria.Bridge.photo.editorframes
PROPS
gcc -shared -fPIC -o "$target/native/libNativeImageProcessor.so" "$base/stubs/native/NativeImageProcessor.c"
