#!/bin/sh -e
mvn -q test-compile
cd target
awk '/class/{t=$5}/int/{printf "com.ralnerex.science8729:%s/%s = 0x%x\n",t,$4,$6}' ../src/main/java/com/ralnerex/science8729/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
M=~/.m2/repository
aapt2 link -I $M/org/robolectric/android-all/14*/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.apk res.zip
aapt2 dump resources app.apk|awk '/resource/{print "com.ralnerex.science8729:"$3" = "$2}'|cmp - ids
unzip -oq $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
unzip -oq classes.jar -d test-classes
cd ..
mvn test
