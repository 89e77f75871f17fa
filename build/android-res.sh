#!/bin/bash
# Called by exec-maven-plugin at generate-sources.
#   $1 basedir  $2 build dir (target)  $3 app package  $4 framework-res.apk (API 29, Debian)
# In:  target/aar/main/*.aar, target/aar/test/*.aar  (maven-dependency-plugin copy-dependencies)
# Out: target/classes/**       <- classes.jar (+ libs/*.jar) of every main AAR
#      target/test-classes/**  <- same for test-only AARs (androidx.test:monitor ...)
#      target/generated-sources/r/**/R.java  app R (final ids) + one R per AAR package
#      target/app.ap_          resource APK (binary manifest + resources.arsc + res/)
#      target/R.txt
#      target/test-classes/com/android/tools/test_config.properties (Robolectric)
set -euo pipefail
BASE=$1; T=$2; PKG=$3; FW=$4
AAPT=${AAPT:-aapt}
X=$T/aar/x                      # unpacked AARs
GEN=$T/aar/r-new                # R.java written here, then synced to target/generated-sources/r
OUT=$T/generated-sources/r
rm -rf "$X" "$GEN" "$T/aar/res-extra"
mkdir -p "$X" "$GEN" "$OUT" "$T/classes" "$T/test-classes/com/android/tools" "$T/aar/res-extra/values"

# android.support AARs -> androidx (build/Jetify.java, jetifier-processor); the result is kept in target/jetified
shopt -s nullglob; SUP=("$T"/aar/main/{vlayout,tangram,virtualview,ultraviewpager}-*.aar); shopt -u nullglob; NEW=()
for f in "${SUP[@]}"; do [ -f "$T/jetified/${f##*/}" ] || { mkdir -p "$T/jetified"; cp "$f" "$T/jetified/"; NEW+=("$T/jetified/${f##*/}"); }; done
[ ${#NEW[@]} -eq 0 ] || java -cp "$T/jetifier/*" "$BASE/build/Jetify.java" "${NEW[@]}" 2>&1 | grep -v '^Note:' || true
for f in "${SUP[@]}"; do cp "$T/jetified/${f##*/}" "$f"; done

unpack() { # $1 = dir with .aar files, $2 = where classes go, $3 = subdir under $X
  shopt -s nullglob
  for f in "$1"/*.aar; do
    d=$X/$3/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      unzip -qo "$j" -d "$2"
    done
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"
}
unpack "$T/aar/main" "$T/classes" main
unpack "$T/aar/test" "$T/test-classes" test

# --- make AAPT2-era library resources digestible by aapt v1 (API 29 framework) ---
# 1. drop resource dirs for API >= 30 (they reference framework attrs/colors aapt can't see)
find "$X"/main/*/res -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
# 2. <id name=x/> -> <item type=id>, no format= on android: attrs in styleables, fraction <dimen> -> <item format=fraction>
find "$X"/main/*/res -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' {} +
# 3. aapt v1 rejects forward @id/x references to a later @+id/x: pre-declare every @+id
RES_DIRS=("$BASE/src/main/res")
for d in "$X"/main/*/res; do RES_DIRS+=("$d"); done
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_DIRS[@]}" | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/aar/res-extra/values/ids.xml"

S=(); for d in "${RES_DIRS[@]}"; do S+=(-S "$d"); done      # app res first = highest priority
S+=(-S "$T/aar/res-extra")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

# app R.java (all resources, final ids) + R.txt + resource APK for Robolectric
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${S[@]}" "${ASSETS[@]}" -I "$FW" \
  -J "$GEN" --output-text-symbols "$T" -F "$T/app.ap_"

# R.ViewIds: the code names view ids both as R.id and R.ViewIds; emit the same ids under both names
RJ=$GEN/${PKG//.//}/R.java
awk '/public static final class id \{/ { inid = 1; buf = "" }
     inid { buf = buf $0 "\n" }
     { print }
     inid && /^    \}/ { inid = 0; sub(/class id \{/, "class ViewIds {", buf); printf "%s", buf }' "$RJ" > "$RJ.tmp" && mv "$RJ.tmp" "$RJ"

# one small R per library package: only the symbols in that AAR's R.txt, values from the final R.txt
# (aapt --extra-packages would copy the whole 2.5 MB R into every package: 35 x slower javac)
LIBS=0; MISSING=0
for d in "$X"/main/*; do
  [ -s "$d/R.txt" ] || continue
  lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$lp" ] && [ "$lp" != "$PKG" ] || continue
  [ -f "$GEN/${lp//.//}/R.java" ] && continue          # two AARs, one package: first wins
  mkdir -p "$GEN/${lp//.//}"
  m=$(awk -v pkg="$lp" -v out="$GEN/${lp//.//}/R.java" '
    FNR == NR { k = $2 " " $3; if ($1 == "int[]") { a = $0; sub(/^[^{]*/, "", a); val[k] = a } else val[k] = $4; next }
    { k = $2 " " $3; if (k in done) next; done[k] = 1
      if (!(k in val)) { miss++; next }
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " ($1 == "int[]" ? "int[] " : "int ") $3 " = " val[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg > out
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]] > out
          print "}" > out; print miss + 0 }' "$T/R.txt" "$d/R.txt")
  LIBS=$((LIBS + 1)); MISSING=$((MISSING + m))
done

# the project's own packages with an R of their own (reader library, emoticon keyboard, ad manager): an R with just
# the names their sources use (files importing <pkg>.R, or in <pkg> itself without an R import), values from R.txt.
# It stands in for com/quatetix/admanger/R.java (fields without the app's values; left out, see README).
for lp in com.quatetix.reader.readerlib com.quatetix.emoticonskeyboard com.quatetix.admanger; do
  dir=$BASE/src/main/java/${lp//.//}
  [ -d "$dir" ] || continue
  files=$( { grep -rlE "^import ${lp//./\\.}\.R;?\s*$" "$BASE/src/main/java" || true
             find "$dir" -maxdepth 1 \( -name '*.java' -o -name '*.kt' \) ! -name R.java | xargs -r grep -LE '^import [a-z][A-Za-z0-9_.]*\.R;?$' || true; } | sort -u)
  [ -n "$files" ] || continue
  mkdir -p "$GEN/${lp//.//}"
  # shellcheck disable=SC2086
  { grep -hoE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.[A-Za-z0-9_]+' $files || true; } | sed -E 's/^.?R\.([a-z]+)\.(.*)/int \1 \2/' | sort -u |
  awk -v pkg="$lp" -v out="$GEN/${lp//.//}/R.java" '
    FNR == NR { if ($1 == "int") val[$2 " " $3] = $4; next }
    { k = $2 " " $3; if (!(k in val)) { print "android-res: no " pkg ".R." $2 "." $3 > "/dev/stderr"; next }
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final int " $3 " = " val[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg > out
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]] > out
          print "}" > out }' "$T/R.txt" -
done

# copy only changed R.java files, so an unchanged build stays "Nothing to compile"
(cd "$GEN" && find . -name '*.java') | while read -r f; do
  cmp -s "$GEN/$f" "$OUT/$f" || { mkdir -p "$(dirname "$OUT/$f")"; cp "$GEN/$f" "$OUT/$f"; }
done
(cd "$OUT" && find . -name '*.java') | while read -r f; do [ -f "$GEN/$f" ] || rm -f "$OUT/$f"; done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
EOF
echo "android-res: $(ls "$X"/main | wc -l) main AARs, $(ls "$X"/test 2>/dev/null | wc -l) test AARs, R for $PKG + $LIBS library packages ($MISSING library symbols not in final R.txt)"
