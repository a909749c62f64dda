#!/usr/bin/env bash
# Unpacks the AARs, runs Debian's aapt (v1) for R and the resource apk, writes the library R classes and
# Robolectric's test_config. Called by Maven (antrun) in generate-sources, after the source subset is synced.
set -euo pipefail
T=target
PKG=android.mhlife.bigver
FW=/usr/share/android-framework-res/framework-res.apk
SRC=$T/src-subset
python3 build/drouter-tables.py $SRC
mkdir -p $T/aar $T/classes $T/test-config/com/android/tools
rm -rf $T/aar/*

# 1. unpack each AAR in Maven's resolution order; classes go into target/classes
resdirs=()
pkgs=()
i=0
IFS=':' read -r -a aars < $T/aars.txt || true
for a in "${aars[@]}"; do
  [ -n "$a" ] || continue
  i=$((i+1))
  d=$T/aar/$(printf '%03d' $i)-$(basename "$a" .aar)
  mkdir -p "$d"
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*.version' 'module-info.class' >/dev/null 2>&1 || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes >/dev/null 2>&1 || true; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 syntax: <id name/> items, redefined android: attrs with format, forward @id references
    find "$d/res" -name '*.xml' -print0 | xargs -0 sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"\s*/>#<attr name="\1"/>#g' \
      -e 's#"@id/#"@+id/#g'
    resdirs+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p:$d/R.txt")
  fi
done

# 2. android:lStar (API 31) is not in API 29 framework-res: a one-attribute include apk of package android
ext=$T/android-ext
rm -rf $ext && mkdir -p $ext/res/values
cat > $ext/AndroidManifest.xml <<'M'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
M
cat > $ext/res/values/attrs.xml <<'M'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
M
aapt package -f -x -M $ext/AndroidManifest.xml -S $ext/res -I $FW -F $T/android-ext.apk

# 3. the app's R and the resource apk
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -f $T/resources.ap_
rc=0
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I $FW -I $T/android-ext.apk -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -J $SRC --output-text-symbols $T -F $T/resources.ap_ 2> $T/aapt.log || rc=$?
grep -v 'ResourceType W' $T/aapt.log >&2 || true
[ $rc -eq 0 ] || { echo "aapt failed ($rc)" >&2; exit $rc; }
R=$SRC/${PKG//.//}/R.java
sed -i -E 's/public static final class ([a-z]+)/public static class \1/' $R

# 4. library R classes that extend the app's
for e in "${pkgs[@]}"; do
  p=${e%%:*}; txt=${e#*:}
  [ "$p" = "$PKG" ] && continue
  dir=$SRC/${p//.//}
  mkdir -p "$dir"
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $(awk '{print $2}' "$txt" | sort -u); do
      echo "  public static class $t extends $PKG.R.$t {}"
    done
    echo "}"
  } > "$dir/R.java"
done

# 5. Robolectric's manifest and resources
abs=$(pwd)
cat > $T/test-config/com/android/tools/test_config.properties <<P
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_resource_apk=$abs/$T/resources.ap_
android_custom_package=$PKG
P
