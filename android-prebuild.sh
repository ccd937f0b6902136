#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR to target/aars/<groupId>.<artifactId>.aar. It
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, which is on the
#     Kotlin, javac and Surefire class paths (Maven itself puts no AAR on a class path);
#  2. runs Debian's aapt over src/main/res plus every AAR's res/: R.java for the app and for
#     each library package, and target/resources.ap_ (binary resources for Robolectric).
#     Variant: a library's R holds only the symbols its own R.txt names (AGP does the same),
#     with the app's final values; the R classes of the project's own modules (policy, cleanlib)
#     are full copies made by --extra-packages.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || {
  echo "needs Debian's aapt: apt-get install -y aapt android-framework-res" >&2; exit 1; }
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

mkdir -p $T/classes $T/generated-sources/r
res_args=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    # What aapt2 accepts and Debian's aapt (aapt1) rejects:
    #  - folders for API 30+ (material's values-v31 names @android:color/system_*)
    #  - <id name=../>, a format on an android: attr, <dimen>30%</dimen>
    #  - a layout naming @id/x before it declares @+id/x
    rm -rf "$d"/res/*-v[3-9][0-9]
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s/<id name=/<item type="id" name=/g;
      s/<attr format="[^"]*" name="android:/<attr name="android:/g;
      s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res_args+=(-S "$d/res")
  fi
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-crunch \
  --extra-packages com.zenralix.policy:com.dalritor.server.ctswireless.cleanlib \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_ --output-text-symbols $T

app_pkg=$(pkg_of src/main/AndroidManifest.xml)
for d in $T/aars/*/; do
  pkg=$(pkg_of "$d/AndroidManifest.xml")
  if [ ! -s "$d/R.txt" ] || [ -z "$pkg" ] || [ "$pkg" = "$app_pkg" ]; then continue; fi
  mkdir -p $T/generated-sources/r/${pkg//.//}
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    ($2 " " $3) in val { body[$2] = body[$2] sprintf("    public static %s %s = %s;\n", $1, $3, val[$2 " " $3]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' $T/R.txt "$d/R.txt" > $T/generated-sources/r/${pkg//.//}/R.java
done
