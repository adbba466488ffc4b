#!/bin/bash
# Makes the R classes and the resource APK of one Maven module with Debian's aapt (v10):
# unpacks each AAR that Maven copied to <target>/aars (its classes into <target>/classes), rewrites the
# newer resource syntax that aapt v10 can't read, runs aapt over the module's res and the AARs' res, and
# compiles the generated R.java files once into <target>/classes.
# usage: resources.sh <target dir> <manifest> <res dir>... ; EXTRA_PACKAGES adds the module's other R packages.
set -euo pipefail
shopt -s nullglob
T=$1; MANIFEST=$2; shift 2
RES=("$@")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
stamp=$T/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find "$MANIFEST" "${RES[@]}" "${RES[@]/%//../assets}" "$T/aars" "$0" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "resources: up to date"; exit 0
fi
rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/aapt" "$T/assets" "$T/nav-res"
mkdir -p "$T/aar" "$T/aar-res" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes" "$T/assets"
pkgs=(${EXTRA_PACKAGES:-})
resargs=()
for res in "${RES[@]}"; do [ -d "$res" ] && resargs+=(-S "$res"); done
# aapt v10 has no navigation type: graphs under res/navigation are built as xml resources (the navigation
# library reads them with getXml), and each R gets a navigation class with their ids
navs=()
for res in "${RES[@]}"; do for g in "$res"/navigation/*.xml; do mkdir -p "$T/nav-res/xml"; cp "$g" "$T/nav-res/xml/"; navs+=("$(basename "$g" .xml)"); done; done
if [ ${#navs[@]} -gt 0 ]; then resargs+=(-S "$T/nav-res"); fi
unpack() { # aar, classes dir
  local aar=$1 out=$2 n d
  n=$(basename "$aar" .aar); d=$T/aar/$n
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  rm -f "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA "$out"/META-INF/MANIFEST.MF
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  [ -d "$d/res" ] || return 0
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  local r=$T/aar-res/$n
  mkdir -p "$r"
  for dir in "$d"/res/*/; do
    local base; base=$(basename "$dir")
    # aapt v10 knows API 29 at most: leave out folders qualified for API 30 and later
    if [[ "$base" =~ -v(3[0-9]|[4-9][0-9])($|-) ]]; then continue; fi
    cp -r "$dir" "$r/$base"
  done
  # macros (material 1.9+): collect, then expand @macro/ references until none is left
  local macros=$T/aar/$n.macros
  cat "$r"/values*/*.xml 2>/dev/null | perl -0ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' > "$macros"
  find "$r" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    BEGIN { local $/ = "\n"; open(M, "<", "'"$macros"'"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v; } close M; }
    s/<macro name="[^"]+">[^<]*<\/macro>//g;
    for my $i (1..5) { s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge; }
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<id name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
    s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
    s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
    s/<attr name="android:lStar"\s*\/>//g;
    s/\s+android:lStar="[^"]*"//g;
    s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
  '
  find "$r" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
  resargs+=(-S "$r")
}
# the module's own assets (next to its res) go in with the AARs' ones
for res in "${RES[@]}"; do [ -d "$res/../assets" ] && cp -r "$res/../assets/." "$T/assets/"; done
for aar in "$T"/aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/classes"; done
for aar in "$T"/test-aars/*.aar; do [ -f "$aar" ] && [ ! -f "$T/aars/$(basename "$aar")" ] && unpack "$aar" "$T/test-classes"; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --ignore-assets '!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~:<dir>navigation' -M "$MANIFEST" -I "$FRAMEWORK" "${resargs[@]}" \
  ${extra:+--extra-packages "$extra"} -A "$T/assets" -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
# core >= 1.7 reads ColorStateListItem_android_lStar, which API 29's framework lacks
find "$T/generated-sources/aapt" -name R.java -print0 | xargs -0 perl -pi -e \
  's/^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);/$&\n$1public static final int ColorStateListItem_android_lStar=$3;/'
if [ ${#navs[@]} -gt 0 ]; then
  find "$T/generated-sources/aapt" -name R.java -print0 | NAVS="${navs[*]}" xargs -0 perl -0pi -e '
    my %n = map { $_ => 1 } split / /, $ENV{NAVS}; my $c = "";
    if (/public static final class xml \{(.*?)\n    \}/s) { for (split /\n/, $1) { $c .= "$_\n" if /int (\w+)=/ && $n{$1}; } }
    s/\n\}\s*$/\n    public static final class navigation {\n$c    }\n}\n/ if $c;'
fi
# NONFINAL_R=1: R fields are not constants (as in a library), so classes compiled against an older R
# never keep its ids inlined
[ -n "${NONFINAL_R:-}" ] && find "$T/generated-sources/aapt" -name R.java -print0 | xargs -0 perl -pi -e 's/public static final int/public static int/'
find "$T/generated-sources/aapt" -name R.java > "$T/aar/rfiles.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/aar/rfiles.txt"
touch "$stamp"
echo "resources: $(wc -l < "$T/aar/rfiles.txt") R classes"
