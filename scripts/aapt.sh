#!/usr/bin/env bash
# Unpacks each AAR, puts its classes on the class path, then links the app's resources with the
# libraries' through Debian's aapt: R classes for every package, and target/resources.ap_ for Robolectric.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
res=$target/aar-res
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$gen"
rm -rf "$res"
packages=(com.example.mylibrary com.evraria.lib_res com.hjq.bar)
sources=(-S "$base/src/main/res" -S "$base/stubs/res")
for file in "$target"/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar=$target/aar/$name/
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  # androidx.lifecycle.runtime.R is one of the app's own files
  [ -n "$package" ] && [ "$package" != androidx.lifecycle.runtime ] && packages+=("$package")
  if [ -d "$aar/res" ]; then
    mkdir -p "$res"
    cp -r "$aar/res" "$res/$name"
    # What this old aapt rejects: bare <id> items, formats on android: attributes, forward @id references
    find "$res/$name" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    find "$res/$name" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    sources+=(-S "$res/$name")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${sources[@]}" \
  -A "$base/src/main/assets" -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
# Tells Robolectric where the app's manifest, resources and assets are
config=$target/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.evraria.module_main\n' \
  "$base/src/main/AndroidManifest.xml" "$target/resources.ap_" "$base/src/main/assets" > "$config/test_config.properties"
