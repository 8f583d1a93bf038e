#!/usr/bin/env bash
# Prepares the Maven build, in target/:
#  app-src/   src/main/java and stubs/ less the files that README.md lists under "Files not yet built"
#             (paths under src/main/java, or from stubs/), and the R classes that aapt writes;
#  classes/   the classes of every AAR dependency (Maven leaves AARs off the class path);
#  resources.ap_ and com/android/tools/test_config.properties, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# classes of files that left the build must not linger
rm -rf "$T/app-src" "$T/classes" && mkdir -p "$T/app-src" "$T/classes/com/android/tools"
sed -n '/<!-- excluded:begin -->/,/<!-- excluded:end -->/p' README.md | { grep -o '^- `[^`]*`' || true; } | tr -d '`' \
  | cut -c3- | sort > "$T/excluded.txt"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | cut -c3- | sort) \
  | comm -23 - "$T/excluded.txt" > "$T/included.txt"
tar -C src/main/java -cf - -T "$T/included.txt" | tar -C "$T/app-src" -xf -
if [ -d stubs ]; then
  (find stubs -type f \( -name '*.java' -o -name '*.kt' \) | sort) | comm -23 - "$T/excluded.txt" \
    | sed 's|^stubs/||' | tar -C stubs -cf - -T - | tar -C "$T/app-src" -xf -
fi

res=(-S src/main/res)
packages=com.lanviren.taxi.passenger.view
for file in "$T"/aars/*.aar; do
  aar=${file%.aar}
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" 'classes.jar' 'res/*' AndroidManifest.xml -d "$aar" 2>/dev/null || true
    # this aapt knows ids only as <item type="id">
    [ -d "$aar/res" ] && find "$aar/res" -name '*.xml' -path '*/values*' \
      -exec sed -i -E 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g' {} +
  fi
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/classes"
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  packages="$packages:$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  --extra-packages "$packages" -I "$FRAMEWORK" -J "$T/app-src" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lanviren.taxi.android
PROPS
