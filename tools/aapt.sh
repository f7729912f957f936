#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources) from the project's root: unpacks the AARs
# that Maven copied to target/aars, puts their classes beside the app's (the test ones beside the
# tests'), and has Debian's aapt make R.java for the app and every AAR, and the resource apk that
# Robolectric loads.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk

# Debian's framework (Android 10) lacks android:attr/lStar, which androidx.core uses: a second
# include apk declares it with its public id.
mkdir -p $t/lstar/res/values
echo '<manifest package="android"/>' > $t/lstar/AndroidManifest.xml
cat > $t/lstar/res/values/values.xml <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M $t/lstar/AndroidManifest.xml -S $t/lstar/res -F $t/lstar.apk

unzip() { python3 -m zipfile -e "$1" "$2"; }
rm -rf $t/aar
for file in $t/aars/main/*.aar; do
    unzip "$file" $t/aar/"$(basename "$file" .aar)"
done
for aar in $t/aar/*/; do
    unzip "$aar/classes.jar" $t/classes
done
for file in $t/aars/test/*.aar; do
    unzip "$file" $t/aar-test
    unzip $t/aar-test/classes.jar $t/test-classes
done

res=(-S src/main/res)
packages=()
for aar in $t/aar/*/; do
    if [ -d "$aar/res" ]; then
        # aapt 1 reads <item type="id" name="x"/>, not the <id name="x"/> shorthand.
        find "$aar/res" -path '*values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$aar/res")
    fi
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done

mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
    "${res[@]}" -I $framework -I $t/lstar.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_

# Robolectric finds the app's resources and manifest through this file on the test class path.
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.calsanix.hossaintanger11.statusenglish
PROPS
