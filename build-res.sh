#!/bin/sh
# Resource step: unpacks the AARs (classes into target/classes), compiles their res and src/main/res with aapt2,
# pins the ids of the first commit's R classes (src/main/ids) and links one table with R for every package.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aarx $T/flat $T/classes $T/generated-sources/r
pk=com.tools.pay:com.tools.base:com.callaren.phonelogin
for f in $T/aar/*.aar; do
  n=$(basename $f .aar)
  if [ ! -d $T/aarx/$n ]; then
    mkdir -p $T/aarx/$n
    unzip -qo $f -d $T/aarx/$n 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*' 2>/dev/null || true
    [ -f $T/aarx/$n/classes.jar ] && unzip -qo $T/aarx/$n/classes.jar -d $T/classes
    for j in $T/aarx/$n/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
    if [ -d $T/aarx/$n/res ] && [ -n "$(ls $T/aarx/$n/res)" ]; then
      grep -rl 'lStar' $T/aarx/$n/res | xargs -r sed -i -E 's/ android:lStar="[^"]*"//g; s/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/'
      aapt2 compile --dir $T/aarx/$n/res -o $T/flat/$n.zip
    fi
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aarx/$n/AndroidManifest.xml | head -1)
  [ -f $T/flat/$n.zip ] && pk="$pk:$p"
done
rm -f $T/resources.ap_
aapt2 compile --dir src/main/res -o $T/app.zip
libs=$(for f in $T/flat/*.zip; do echo -R $f; done)
link() {
  aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay $libs -R $T/app.zip \
    $(test -d src/main/assets && echo -A src/main/assets) -o $T/resources.ap_ --java $T/generated-sources/r --non-final-ids --warn-manifest-validation --extra-packages "$pk" "$@"
}
# every name the table holds, then the first commit's ids for those names
link --emit-ids $T/all-ids.txt 2>&1 | grep -v '^warn' || true
awk -v P=com.pridador.smartkeyboard '
  FNR == 1 { t = FILENAME; sub(/.*R\$?/, "", t); sub(/\.java$/, "", t) }
  /static final class [a-z]+/ { t = $0; sub(/.*class /, "", t); sub(/ .*/, "", t) }
  t != "" && t != "styleable" && /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
    n = split($0, a, /[ =;]+/); printf "%s:%s/%s = 0x%08x\n", P, t, a[n-2], a[n-1] }' \
  $(find src/main/ids -name 'R*.java') | sort -u > $T/pinned-all.txt
awk 'NR == FNR { sub(/ = .*/, ""); have[$0] = 1; next } { n = $0; sub(/ = .*/, "", n) } n in have' \
  $T/all-ids.txt $T/pinned-all.txt > $T/stable-ids.txt
link --stable-ids $T/stable-ids.txt 2>&1 | grep -v '^warn' || true
test -f $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.pridador.smartkeyboard
P
