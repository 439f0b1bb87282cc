#!/bin/sh
set -e
npm install
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
T=target
D=$T/dependency
P=com.getcapacitor.android
for a in $D/*.aar
do
    n=$T/$(basename $a .aar)
    unzip -qo $a -d $n
    unzip -qo $n/classes.jar -d $T/classes
    [ -d $n/res ] && aapt2 compile --dir $n/res -o $n.zip
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $T/capacitor.zip
aapt2 compile --dir src/main/res -o $T/app.flata
awk -F '[ ;=]+' '/class/{t=$6} /0x/{n=$5; if(t=="style")gsub("_",".",n); print "za.co.symevex.liftlog:"t"/"n" = "$6}' src/main/java/za/co/symevex/liftlog/R.java > $T/ids
aapt2 link -o $T/app.apk -I $D/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets \
    --auto-add-overlay $T/*.zip -R $T/app.flata --stable-ids $T/ids --java $T/gen --custom-package ${P%%:*} --extra-packages $P
javac -d $T/classes -cp "$T/classes:$D/*" $(find $C/java $T/gen -name '*.java')
mvn test
