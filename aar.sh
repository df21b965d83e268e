mkdir -p target/aar target/r
cd target
for f; do
  d=aar/${f##*/}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  test -d $d/res && S="$S -S $d/res"
done
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk --extra-packages ${P#:}
javac -d classes $(find r -name R.java)
