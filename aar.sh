#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources. Args: basedir builddir app-package
# - unpacks every AAR listed by maven-dependency-plugin:build-classpath in target/aars-{main,test}.txt
# - puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it
#   into target/classes (main AARs) or target/test-classes (test-only AARs)
# - runs aapt over app res + every AAR res -> R.java (app + library packages) and
#   target/resources.ap_ (binary resources apk for Robolectric)
# - writes com/android/tools/test_config.properties for Robolectric 4.18
#   (it reads only android_merged_manifest, android_resource_apk, android_custom_package;
#    assets go into the apk via aapt -A)
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aar.sh: aapt not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "aar.sh: $FRAMEWORK missing (apt-get install -y android-framework-res)" >&2; exit 1; }

EXPL=$OUT/aar-exploded
rm -rf "$EXPL" "$OUT/generated-sources/r"
mkdir -p "$EXPL" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r"

RES_ARGS=(-S "$BASE/src/main/res")
EXTRA=()
unpack() { # $1 = file listing AARs (':'-separated), $2 = class output dir, $3 = add-res(yes/no)
  shopt -s nullglob
  local list=(); if [ -s "$1" ]; then IFS=: read -r -a list < "$1" || true; fi
  for aar in "${list[@]}"; do
    name=$(basename "$aar" .aar)
    d=$EXPL/$name
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    if [ "$3" = yes ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && EXTRA+=("$p")
    fi
  done
  return 0
}
unpack "$OUT/aars-main.txt" "$OUT/classes" yes
unpack "$OUT/aars-test.txt" "$OUT/test-classes" no

EXTRA_JOINED=$(IFS=:; echo "${EXTRA[*]}")
# the ffmpeg asset: arm.zip holds stubs/ffmpeg/ffmpeg, a script that hands on to the machine's ffmpeg
ASSETS=$OUT/assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
jar --create --no-manifest --file "$ASSETS/arm.zip" -C "$BASE/stubs/ffmpeg" ffmpeg
ASSET_ARGS=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_" \
  ${EXTRA_JOINED:+--extra-packages "$EXTRA_JOINED"}

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
echo "aar.sh: R for $PKG + ${#EXTRA[@]} library packages: ${EXTRA[*]}"
