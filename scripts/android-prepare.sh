#!/usr/bin/env bash
# Build step (generate-sources): Maven puts no AAR on a class path, so this unpacks each AAR that
# copy-dependencies put in target/aars, puts its classes on the class path (target/classes), and
# runs Debian's aapt over src/main/res and the AARs' resources. aapt writes every R class
# (the app's packages and each library's) and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/aar" "$T/aar-res" "$T/classes" "$T/generated-sources/r" "$T/android" "$T/test-classes/com/android/tools"

pkgs="com.pellebex.appqmworkshop"
# The app's own R packages: every `import x.y.R;` in the sources, and the package of each file
# that uses R without importing it.
pkgs="$pkgs $({ grep -rhoE '^import [a-z0-9_.]+\.R;' src/main/java stubs || true; } | sed -E 's/^import (.*)\.R;/\1/' | tr '\n' ' ')"
pkgs="$pkgs $({ grep -rlE '\bR\.[a-z]+\.' src/main/java stubs || true; } | { xargs -r grep -L '^import .*\.R;' || true; } | { xargs -r sed -n 's/^package \(.*\);/\1/p' || true; } | tr '\n' ' ')"
res_args=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$T/classes"
    done
    # support-compat 28 is only there for ARouter's classes; its resources clash with androidx core's.
    if [ -d "$dir/res" ] && [[ $name != support-compat-* ]]; then
      # Three things that Debian's aapt (older than the AARs' build tools) does not accept.
      cp -r "$dir/res" "$T/aar-res/$name"
      { grep -rlE 'name="android:' "$T/aar-res/$name" --include='*.xml' || true; } | xargs -r sed -i -E 's/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="\1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="\1"/g'
      find "$T/aar-res/$name" -path '*/values*' -name '*.xml' | xargs -r sed -i -E 's/<id name="([^"]+)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g'
      find "$T/aar-res/$name" -path '*/layout*' -name '*.xml' | xargs -r sed -i 's/"@id\//"@+id\//g'
    fi
  fi
  [ ! -d "$T/aar-res/$name" ] || res_args+=(-S "$T/aar-res/$name")
  p=$(grep -aoE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -z "$p" ] || pkgs="$pkgs $p"
done
pkgs=$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
res=()
[ -d src/main/res ] && res=(-S src/main/res)
aapt package -f -m --auto-add-overlay -I "$FW" -M src/main/AndroidManifest.xml "${res[@]}" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$pkgs" -J "$T/generated-sources/r" -F "$T/android/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_merged_assets=$PWD/src/main/assets
PROPS
