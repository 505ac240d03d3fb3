#!/usr/bin/env bash
# The Android steps of the Maven build (pom.xml calls them; Gradle's Android plugin isn't used).
#   android.sh resources                  unpack the AARs, link all resources with aapt, make R
#   android.sh compile PLUGIN_CP CP       compile build/sources.list and stubs/ (Kotlin, then Java)
#   android.sh test-compile PLUGIN_CP CP  compile src/test
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}  # another folder lets several builds run side by side
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages that the code imports besides the app's own and the libraries'.
EXTRA_R=app:app.resources:designsystem

resources() {
  mkdir -p $T/aar $T/aar-res $T/aar-classes $T/generated-sources/r
  local res_args=() packages=$EXTRA_R aar name dir
  IFS=: read -ra aars < $T/aars.txt || true
  for aar in "${aars[@]}"; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
      done
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        python3 build/sanitize_res.py "$dir/res" $T/aar-res/"$name"
      fi
      touch "$dir/.done"
    fi
    [ -d $T/aar-res/"$name" ] && res_args+=(-S $T/aar-res/"$name")
    if [ -s "$dir/R.txt" ] || [ -d $T/aar-res/"$name" ]; then
      packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
  done
  local app_res=()
  [ -d src/main/res ] && app_res=(-S src/main/res)
  # The app's assets go into the linked package, where Robolectric's binary resources read them.
  [ -d src/main/assets ] && app_res+=(-A src/main/assets)
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_args[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$packages"
  python3 build/complete_r.py $T/generated-sources/r $T/aar/*
  mkdir -p $T/test-classes/com/android/tools
  cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.guerdons.prinefen
EOF
}

# kotlinc then javac over the given argfile of sources; $1 plugin class path, $2 class path, $3 output.
compile_sources() {
  local plugin_cp=$1 cp=$2:$(realpath $T)/aar-classes out=$3 list=$4 compose
  compose=$(tr : '\n' <<< "$plugin_cp" | grep kotlin-compose-compiler-plugin-embeddable)
  mkdir -p "$out"
  grep '\.kt$' "$list" > "$list.kt" || true
  grep '\.java$' "$list" > "$list.java" || true
  if [ -s "$list.kt" ]; then
    java -Xmx6g -cp "$plugin_cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -Xplugin="$compose" \
      -no-stdlib -no-reflect -jvm-target 17 -Xskip-metadata-version-check -nowarn \
      -classpath "$cp" -d "$out" @"$list"
  fi
  if [ -s "$list.java" ]; then
    javac -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 100000 -cp "$out:$cp" -d "$out" @"$list.java"
  fi
}

compile() {
  local list=$T/main-sources.txt
  echo "$1" > $T/plugin.cp && echo "$2" > $T/compile.cp  # for reruns: android.sh compile $(<..) $(<..)
  {
    grep -v '^\s*\(#\|$\)' "${SOURCES_LIST:-build/sources.list}" | sed 's|^|src/main/java/|'
    find $T/generated-sources/r stubs -name '*.java' -o -name '*.kt' 2>/dev/null || true
  } | sort -u > $list
  compile_sources "$1" "$2" $T/classes $list
  native_stub
}

# The stand-in for the app's native library (stubs/native/native-lib.c, see its header), built
# with gcc into $T/native; tests and runs load it through -Djava.library.path=$T/native.
native_stub() {
  local jdk
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  mkdir -p $T/native
  gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" stubs/native/native-lib.c -o $T/native/libnative-lib.so
}

test_compile() {
  local list=$T/test-sources.txt
  echo "$2" > $T/test.cp  # for reruns: android.sh test-compile $(<$T/plugin.cp) $(<$T/test.cp)
  find src/test -name '*.java' -o -name '*.kt' 2>/dev/null | sort > $list || true
  [ -s $list ] && compile_sources "$1" "$2" $T/test-classes $list
  return 0
}

case "$1" in
  resources) resources ;;
  compile) compile "$2" "$3" ;;
  test-compile) test_compile "$2" "$3" ;;
esac
