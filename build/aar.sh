#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their res/ to aapt,
# which makes R for the app package, every own module package and every AAR package; R2 is a copy of R.
set -e
cd "$(dirname "$0")/.."
t=target; rdir=$t/generated-sources/r
rm -rf $t/aar $rdir; mkdir -p $t/aar $t/classes $rdir
res=(); pkgs=(cn.com.pl drareza.com.cn.login com.drareza.module_im_chat com.example.module_work_report)
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ $d != */androidx.* ]]; then
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $rdir -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
for p in cn/com/pl com/drareza/module_im_chat com/example/module_work_report; do
  sed 's/public final class R /public final class R2 /' $rdir/$p/R.java > $rdir/$p/R2.java
done
