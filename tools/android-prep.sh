#!/usr/bin/env bash
# generate-sources step. The gmavenplus script in pom.xml has already unzipped every compile/runtime AAR
# into target/aars/<artifactId>-<version>/. This script
#  1. runs aapt (v1) over the app's res/ plus every AAR's res/: R.java for the app package and for every
#     library package (--extra-packages), all with the same ids, and target/resources.ap_
#  2. writes com/android/tools/test_config.properties (a surefire additionalClasspathElement) so that
#     Robolectric loads this manifest, the resource APK and the assets.
#  0. copies src/main/java and the stand-ins of stubs/android into <build dir>/src-main, less the
#     first-commit files that README lists as not yet in the build (lines "- `src/main/java/<path>`",
#     a file or a folder); EXCLUDES=<file of paths> replaces README's list for one build
# Usage: android-prep.sh <project basedir> <project build dir> <app package>
set -euo pipefail
BASE=$1; T=$2; PKG=$3

SRC=$T/src-main
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs/android" ] && cp -r "$BASE/stubs/android/." "$SRC/"
if [ -n "${EXCLUDES:-}" ]; then cat "$EXCLUDES"; else sed -n 's/^- `src\/main\/java\/\([^`]*\)`.*/\1/p' "$BASE/README.md"; fi |
  while read -r p; do [ -n "$p" ] && rm -rf "${SRC:?}/$p"; done
AARS=$T/aars
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
ASSETS=$BASE/src/main/assets
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-prep: needs aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/android-test-config/com/android/tools" "$ASSETS"

# aapt v1 rejects a format= on an android: attr inside <declare-styleable> (aapt2 accepts it;
# constraintlayout 2.x has them): drop the format, the framework already defines it
find "$AARS" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
  -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +

res_args=(-S "$BASE/src/main/res")   # aapt: the first -S wins on a clash, so the app comes first
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
done
# the code also names R by the application id's package (BuildConfig.APPLICATION_ID)
pkgs+=("$PKG.re")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" -A "$ASSETS" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

cat > "$T/android-test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$BASE/src/main/res
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
