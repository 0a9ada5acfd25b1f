#!/usr/bin/env bash
# Run by Maven (generate-sources) after it has copied the pinned AndroidX AARs and jars into
# target/aar/main and target/aar/test: unpacks their classes onto the class paths, links the app's resources with every
# library's into one resource package (aapt), writes each library's R class, and tells Robolectric
# where the package and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res=$t/aar/res
gen=$t/generated-sources/r
rm -rf "$res" "$gen" $t/aar/x
mkdir -p "$res" "$gen" $t/aar/x $t/classes $t/test-classes/com/android/tools

unpack() { # $1: an AAR, $2: where its classes go
  local d=$t/aar/x/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
  for jar in "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}

for jar in $t/aar/main/*.jar; do unzip -qo "$jar" -d $t/classes; done
for jar in $t/aar/test/*.jar; do unzip -qo "$jar" -d $t/test-classes; done
for aar in $t/aar/test/*.aar; do unpack "$aar" $t/test-classes; done

args=()
packages=()
for aar in $t/aar/main/*.aar; do
  unpack "$aar" $t/classes
  d=$t/aar/x/$(basename "$aar" .aar)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$res/$(basename "$d")"
    # aapt 1 knows neither the short <id name=".."/> form nor android:lStar (API 31).
    find "$res/$(basename "$d")" -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/android:lStar/d' {} +
    args+=(-S "$res/$(basename "$d")")
  fi
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F $t/resources.ap_
# The app's own R is src/main/java/com/jalrovel/hof/R.java.
rm "$gen/com/jalrovel/hof/R.java"
# androidx.core reads the attribute that was dropped above under its android: name.
sed -i 's/public static int ColorStateListItem_lStar=\([0-9]*\);/&\n    public static int ColorStateListItem_android_lStar=\1;/' \
  "$gen/androidx/core/R.java"

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jalrovel.hof
EOF
