#!/usr/bin/env bash
# Build step run by the pom at generate-sources: puts the classes of every AAR on the class path
# (target/classes) and links the app's resources with the AARs' by Debian's aapt, writing R.java,
# the resource apk and the test config through which Robolectric finds them; generates the protobuf
# messages of src/main/proto by Debian's protoc.
set -euo pipefail
T=target; U=$T/aar-unpacked
ls $T/aar/*.aar | sort > $T/aar.list.new
if ! cmp -s $T/aar.list.new $T/aar.list 2>/dev/null; then rm -rf $T/classes $U; fi
mv $T/aar.list.new $T/aar.list
mkdir -p $T/classes $U
res=(); pkgs=()
for f in $(cat $T/aar.list); do
  d=$U/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # Debian's aapt knows ids only in the older <item type="id"> form.
    if [ -d "$d/res/values" ]; then sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values/*.xml; fi
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
mkdir -p $T/generated-sources/proto
protoc --java_out=lite:$T/generated-sources/proto -I src/main/proto src/main/proto/*.proto
