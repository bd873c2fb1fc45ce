#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go to
# target/classes, and aapt compiles their res/ with the app's into R and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
work=target/aar-unpacked
rm -rf "$work" && mkdir -p "$work" target/classes target/generated-sources/r
res_args=(-S src/main/res)
packages=()
for aar in target/aar/*.aar; do
    dir="$work/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # exit code 11: the jar holds nothing but META-INF
        [ ! -f "$jar" ] || unzip -qqo "$jar" -x 'META-INF/*' -d target/classes || [ $? -eq 11 ]
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${res_args[@]}" --extra-packages "$extra" -J target/generated-sources/r -F target/resources.ap_
