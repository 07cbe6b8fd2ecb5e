#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars (and the test ones to target/test-aars), puts
# their classes on the class paths, rewrites the two aapt2-only forms that Debian's aapt v1 refuses,
# then links the app's resources with them and writes R.java for the app and each library.
set -euo pipefail
T=target
R=$T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $R
unpack() { # $1 aar folder, $2 classes folder
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar/$(basename "$a" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    fi
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes
args=(package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res)
pkgs=()
for d in $T/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  case "$(basename "$d")" in monitor-*|espresso-*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages "$extra"} -J $R -F $T/resources.ap_
