#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
#  1. the AARs that Maven copied into target/aar are unpacked, and their classes (target/aar/*/classes.jar, libs/*.jar) go into target/classes,
#     the only class-path folder that Maven lets a build fill;
#  2. Debian's aapt compiles src/main/res with every AAR's res/ into target/resources.ap_ and writes R
#     for the app, for com.baijiayun.live.ui and for each AAR's package;
#  3. Robolectric is told where that resource package, the manifest and the assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m --relative-to=. "${1:-target}")
AAR=$T/aar
ROOT=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

for f in $AAR/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "../$(basename "$f")")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd $T/classes && unzip -qo "$ROOT/$j" -x 'META-INF/*' 2>/dev/null || true)
  done
done

res=() pkgs=(com.baijiayun.live.ui)
for d in $AAR/*/; do
  case "$d" in */com.android.support.*|*/android.arch.*) continue ;; esac   # old support library: classes only
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && res+=(-S "$d"res)
  p=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$ROOT/$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.qd.onlineschool
P
