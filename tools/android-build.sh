#!/bin/bash
# Does the Android build steps that Maven has no plugin for here:
# unpacks the AAR dependencies that maven-dependency-plugin copied into target/aar/{main,test},
# puts their classes.jar on the class path (target/classes, target/test-classes),
# and links the app's resources with every AAR's resources through Debian's aapt,
# which writes the R classes (target/generated-sources/r) and the resource apk (target/resources.ap_).
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=() packages=()
unpack() { # aar-dir class-dir
  for aar in $T/aar/$1/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$1" = test ] && [ -e "$T/aar/main/$name.aar" ] && continue
    dir=$T/aar-unpacked/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$2"
    fi
    [ "$1" = main ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  done
}
unpack main $T/classes
unpack test $T/test-classes
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
