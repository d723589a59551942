#!/usr/bin/env bash
# The Android part of the Maven build (pom.xml runs it in generate-sources):
# - unpacks the AARs that the dependency plugin copied to target/aar/{main,all} and puts their
#   classes into target/classes (main) or target/test-classes (test only);
# - compiles src/main/res with every library's resources using Debian's aapt into
#   target/resources.ap_; res/values/public.xml keeps the ids of the committed R.java;
# - writes the libraries' R classes (the app's own R.java is the committed one);
# - tells Robolectric where the manifest and the resources are.
# usage: android-build.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
rpkg=generated.resources
rm -rf "$unpacked" "$gen" "$target/navigation-res"
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes"

# unpack <aar> <classes dir>: the AAR into its own folder, its jars' classes into the classes dir
unpack() {
  local dir=$unpacked/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

res_dirs=()
packages=()
for aar in "$target"/aar/main/*.aar; do
  unpack "$aar" "$target/classes"
  dir=$unpacked/$(basename "$aar" .aar)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  [ -d "$dir/res" ] || continue
  # aapt v1 reads aapt2-era resources only after these rewrites
  find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  res_dirs+=(-S "$dir/res")
done
for aar in "$target"/aar/all/*.aar; do
  [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

# aapt v1 knows no navigation folder: the graphs go in as xml, aliased in values/navigation.xml
mkdir -p "$target/navigation-res/xml"
cp "$base"/src/main/res/navigation/*.xml "$target/navigation-res/xml/"

aapt package -f -m --auto-add-overlay \
  --ignore-assets '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!<dir>navigation' \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" -S "$target/navigation-res" "${res_dirs[@]}" \
  --custom-package "$rpkg" -J "$gen" -F "$target/resources.ap_"

# one full R in $rpkg; each library's R extends its classes
rfile=$gen/${rpkg//.//}/R.java
perl -pi -e 's/public static final class/public static class/' "$rfile"
types=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$rfile")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  mkdir -p "$gen/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $rpkg.R.$t {}"; done
    echo "}"
  } > "$gen/${pkg//.//}/R.java"
done

mkdir -p "$target/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$target/resources.ap_" \
  > "$target/test-classes/com/android/tools/test_config.properties"
