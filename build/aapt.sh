#!/usr/bin/env bash
# Unpacks each AAR (classes.jar and libs/*.jar into target/classes, as Maven puts no AAR on a class
# path), then links the app's resources with the unpacked AARs' resources through Debian's aapt (Android's
# framework-res.apk as -I), writes R.java for the app and for each library package that has res,
# and tells Robolectric where the linked resources are (com/android/tools/test_config.properties).
# Usage: aapt.sh AAR_DIR TARGET_DIR
set -euo pipefail
aars=$1; target=$2; top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(); pkgs=()
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
mkdir -p "$target/classes"
for aar in "$aars"/*.aar; do
  n=$(basename "$aar" .aar); d="$aars/$n"
  if [ ! "$d/.done" -nt "$aar" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$target/classes" && jar xf "$j"); fi
    done
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  # A copy, never the AAR: Android 10's aapt takes no <id name=""/> tag and no android:lStar (API 31),
  # nor a format on the framework's android:translationX/Y/Z (constraintlayout's Transform styleable),
  # nor a layout's @id to a view declared further down (material's time picker)
  cp -r "$d/res" "$target/aar-res/$n"
  find "$target/aar-res/$n" -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' \
    -e 's#<attr format="dimension" name="android:\(translation[XYZ]\)"/>#<attr name="android:\1"/>#' {} +
  [ -d "$target/aar-res/$n/layout" ] && sed -i 's#"@id/#"@+id/#g' "$target/aar-res/$n"/layout/*.xml
  res_args+=(-S "$target/aar-res/$n")
done
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${res_args[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$target/generated-sources/r" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$target/app.ap_
android_custom_package=com.ixnora.home
PROPS
