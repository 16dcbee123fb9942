#!/usr/bin/env bash
# Generates R.java (app + every library package) and target/resources.ap_ with Debian's aapt v1,
# and puts each aar's classes.jar contents into target/classes.
# Usage: android-res.sh <basedir> <builddir> <app-package>
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=$OUT/aars
LIBRES=$OUT/aar-res
GEN=$OUT/generated-sources/r
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

CONFIG=$OUT/test-classes/com/android/tools/test_config.properties
# skip when nothing changed since the last run (mvn clean forces a rerun)
if [ -f "$OUT/resources.ap_" ] && [ -f "$CONFIG" ] && [ -d "$GEN/${APP_PKG//.//}" ] \
   && [ -z "$(find "$BASE/pom.xml" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" \
        "$BASE/build" "$OUT/aars.txt" -newer "$OUT/resources.ap_" -print -quit)" ]; then
  echo "android-res: up to date"; exit 0
fi
# target/classes is wiped too (javac refills it): no stale classes from an aar version since replaced
rm -rf "$AARS" "$LIBRES" "$GEN" "$OUT/resources.ap_" "$OUT/classes"; mkdir -p "$AARS" "$LIBRES" "$GEN" "$OUT/classes"
IFS=: read -ra AAR_FILES < "$OUT/aars.txt" || true  # written by maven-dependency-plugin:build-classpath
pkgs=(); resargs=()
# Maven classpath order (direct deps first) = overlay priority: app res, then libraries in this order
for f in "${AAR_FILES[@]}"; do
  name=$(basename "$f" .aar); d=$AARS/$name
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null \
    || [ $? -eq 11 ] # 11: some of these names are absent (no libs/, no res/): fine
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library whose R.txt is empty has no R references in its code
  [ -n "$p" ] && [ -s "$d/R.txt" ] && pkgs+=("$p=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$LIBRES/$name"
    resargs+=(-S "$LIBRES/$name")
  fi
done
# public (flag 0x40000000) android resources of the framework aapt compiles against (API 29:
# no attr/lStar, no color/system_accent1_*)
aapt dump resources "$FRAMEWORK" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\/[^:]*\): flags=0x[4-7c-f].*/\1/p' > "$OUT/framework-public.txt"
java "$BASE/build/FixRes.java" "$OUT/framework-public.txt" "$LIBRES"/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${resargs[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
# R classes for the library packages, AGP-style: each library's R.txt symbols, app-table values
java "$BASE/build/GenR.java" "$OUT/R.txt" "$GEN" "${pkgs[@]}"
# Robolectric (binary resources mode) reads this the way it reads AGP's
# includeAndroidResources output: the compiled resource apk, the manifest, the R package.
mkdir -p "$(dirname "$CONFIG")"
cat > "$CONFIG" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
