#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class paths,
# runs aapt over src/main/res and the AARs' res/ (R.java and target/resources.ap_) and writes
# the test_config.properties that lets Robolectric load those resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # aar, classes folder
    local aar=$1 out=$target/aar/$(basename "$1" .aar)
    if [ ! -d "$out" ]; then
        mkdir -p "$out"
        unzip -qo "$aar" -d "$out"
        [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d "$2"
        for jar in "$out"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
    fi
    return 0
}

res=(-S src/main/res)
packages=()
for aar in "$target"/aars/compile/*.aar; do
    unpack "$aar" "$target/classes"
    out=$target/aar/$(basename "$aar" .aar)
    [ -d "$out/res" ] && res+=(-S "$out/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$target/test-classes"
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^uk\.co\.garrorel\.android\.networkLayer$' | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.fennerel.connect
PROPS
