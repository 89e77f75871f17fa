#!/bin/bash
# Called by exec-maven-plugin at generate-sources, before android-res.sh.
#   $1 basedir  $2 build dir (target)
# Builds target/src-in: one symlink per source file of src/main/java and stubs/java, at its package path,
# less every path listed in build/left-out.txt (a path a line, relative to the basedir, then "  # why").
# Both kotlinc and javac compile target/src-in, so the list is read by both.
set -euo pipefail
BASE=$1; T=$2; IN=$T/src-in
LIST=$BASE/build/left-out.txt
rm -rf "$IN"; mkdir -p "$IN"
sed -e 's/[[:space:]]*#.*$//' -e '/^[[:space:]]*$/d' "$LIST" 2>/dev/null | sort -u > "$T/left-out.paths" || true
n=0
for root in src/main/java stubs/java; do
  [ -d "$BASE/$root" ] || continue
  (cd "$BASE" && find "$root" -type f \( -name '*.java' -o -name '*.kt' \)) | sort | comm -23 - "$T/left-out.paths" |
  while read -r p; do
    rel=${p#"$root"/}
    mkdir -p "$IN/$(dirname "$rel")"
    if [ -e "$IN/$rel" ]; then echo "sources.sh: $p and another root both hold $rel" >&2; exit 1; fi
    ln -s "$BASE/$p" "$IN/$rel"
  done
done
# a class compiled from a source that is now left out must not linger in target/classes and stand in for it
if [ -d "$T/classes" ]; then
  sed -E 's#^(src/main/java|stubs/java)/##; s#\.(java|kt)$##' "$T/left-out.paths" | while read -r c; do
    rm -f "$T/classes/$c.class" "$T/classes/$c"Kt.class "$T/classes/$c"\$*.class
  done
fi
echo "sources: $(find "$IN" -type l | wc -l) files in the build, $(wc -l < "$T/left-out.paths") left out (build/left-out.txt)"
