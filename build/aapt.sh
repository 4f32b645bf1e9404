#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks each AAR that Maven copied, puts its classes
# where compile and test see them, compiles the app's res/ with every AAR's res/ through aapt
# into R.java files and a resource apk, and tells Robolectric where that apk and the manifest are.
# Arguments: aar folder, R.java folder, classes folder, test classes folder, framework-res.apk.
set -euo pipefail
aars=$1 gen=$2 classes=$3 testclasses=$4 framework=$5
top=$(pwd)
mkdir -p "$gen" "$classes" "$testclasses/com/android/tools"
res=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
  fi
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F target/app.ap_
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/app.ap_
android_custom_package=com.selrimex.myexpenses
PROPS
