#!/bin/sh
# Runs in Maven's initialize phase (maven-antrun-plugin <exec>), after maven-dependency-plugin
# copied the resolved AARs (transitively) to target/aar-files/{main,test}.
#  1. unpacks each AAR to target/aars/<group>.<artifact>-<version>/ (classes.jar, libs/, res/, manifest)
#  2. unzips their classes into target/classes (main) / target/test-classes (test-only AARs),
#     which are on every compile and test class path
#  3. aapt: a resources APK for Robolectric, full R.java for the app's package and the
#     EXTRA_PACKAGES, and a small R.java per AAR package (from the AAR's R.txt)
# Usage: android-prepare.sh BASEDIR BUILDDIR FRAMEWORK_APK EXTRA_PACKAGES [aapt|aapt2]
# Needs: aapt (Debian package 'aapt'), android-framework-res, unzip, sed, awk.
set -eu
BASE=$1 BUILD=$2 FW=$3 EXTRA=$4 TOOL=${5:-aapt}
AARS=$BUILD/aars
OUT=$BUILD/android
GEN=$BUILD/generated-sources/r
mkdir -p "$AARS" "$OUT" "$GEN"

# target/classes is rebuilt from scratch at every build: kapt must see the AAR classes there,
# and stale classes of a previous build would stop Dagger from generating them again.
rm -rf "$BUILD/classes" "$BUILD/test-classes"
mkdir -p "$BUILD/classes" "$BUILD/test-classes"

unpack() { # $1 = aar file, $2 = classes destination
  n=$(basename "$1" .aar)
  d=$AARS/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$1" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    touch "$d/.done"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}
for a in "$BUILD"/aar-files/main/*.aar; do
  [ -f "$a" ] && unpack "$a" "$BUILD/classes"
done
for a in "$BUILD"/aar-files/test/*.aar; do
  [ -f "$a" ] || continue
  [ -f "$BUILD/aar-files/main/$(basename "$a")" ] && continue
  unpack "$a" "$BUILD/test-classes"
done
rm -f "$BUILD/classes/META-INF/MANIFEST.MF" "$BUILD/test-classes/META-INF/MANIFEST.MF"

# resources: the app's res + the res of every main AAR
RESDIRS=""
LIBS=""   # AAR dirs whose R.txt lists resources: each gets a small <package>.R
for a in "$BUILD"/aar-files/main/*.aar; do
  [ -f "$a" ] || continue
  d=$AARS/$(basename "$a" .aar)
  [ -d "$d/res" ] && RESDIRS="$RESDIRS $d/res"
  [ -s "$d/R.txt" ] && LIBS="$LIBS $d"
done
ASSETS=""
[ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"

# aapt v1 cannot read two forms that AARs built with aapt2 contain:
#  <id name="x"/> (v1 wants <item type="id" name="x"/>), and a format on a reference to an
#  android: attribute inside a declare-styleable (constraintlayout 2.1: "already defined")
for r in $RESDIRS; do
  for f in "$r"/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
           -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' "$f"
  done
done
RES="-S $BASE/src/main/res"          # left-most wins: the app's res first
for r in $RESDIRS; do RES="$RES -S $r"; done
# shellcheck disable=SC2086
$TOOL package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" $RES $ASSETS -I "$FW" \
  -J "$GEN" --extra-packages "$EXTRA" --output-text-symbols "$OUT" -F "$OUT/resources.apk"

# <package>.R for each AAR, with the fields its own R.txt lists and the app's final values
NLIB=0
for d in $LIBS; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] || continue
  dir=$GEN/$(echo "$p" | tr . /)
  [ -f "$dir/R.java" ] && continue      # the app's own or an extra package: already full
  mkdir -p "$dir"
  awk -v pkg="$p" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
                val[key] = v; arr[key] = ($1 == "int[]"); next }
    { key = $2 " " $3
      if (!(key in val)) next
      t = $2
      if (!(t in body)) { types[++nt] = t; body[t] = "" }
      body[t] = body[t] "    public static final int" (arr[key] ? "[]" : "") " " $3 " = " val[key] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {\n  private R() {}"
          for (i = 1; i <= nt; i++) { t = types[i]
            print "  public static final class " t " {\n    private " t "() {}\n" body[t] "  }" }
          print "}" }' "$OUT/R.txt" "$d/R.txt" > "$dir/R.java"
  NLIB=$((NLIB + 1))
done
echo "android-prepare: $(echo $RESDIRS | wc -w) AAR res dirs, full R for $EXTRA + app, small R for $NLIB AAR packages"
