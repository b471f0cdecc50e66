#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) after it copies the AARs to target/aars:
# unpacks each AAR (its classes into target/classes, its res/ for aapt), then links src/main/res with the
# AARs' resources by Debian's aapt: R.java of com.belrero.carclub and of the other packages the code takes R
# from, the resource table target/carclub.ap_, and Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# packages the code imports R from, beside com.belrero.carclub (the tree holds R of androidx.cardview,
# androidx.lifecycle.viewmodel.savedstate and com.belrero.library itself)
CODE_PACKAGES=cn.com.solrinix.sdk.kaihu:com.belrero.pay:com.elrevia.mobads:com.drarano.authcmic:com.belrero.belrero_ctllib:com.qq.e
IN_TREE='^(androidx\.cardview|androidx\.lifecycle\.viewmodel\.savedstate|com\.belrero\.library)$'

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_dirs=() packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # classes the stand-ins in stubs/ replace are left out (build/aar-excludes.txt)
    if [ -f "$dir/classes.jar" ]; then
        unzip -qq -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' $(grep -v '^#' build/aar-excludes.txt) 2>/dev/null || [ $? = 11 ]
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # what Debian's aapt (API 29) can't read: <id> items in values, formats on android: attrs, lStar
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[a-z|]*" name="(android:[A-Za-z]*)"\s*/>#<attr name="\1"/>#g' \
            -e 's#<attr name="(android:[A-Za-z]*)" format="[a-z|]*"\s*/>#<attr name="\1"/>#g' \
            -e '/<attr name="android:lStar"/d' -e 's#android:lStar="[^"]*"##g' {} +
        res_dirs+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        if [ -n "$pkg" ] && ! [[ $pkg =~ $IN_TREE ]]; then packages+=("$pkg"); fi
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -):$CODE_PACKAGES

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml $( [ -d src/main/res ] && echo -S src/main/res ) "${res_dirs[@]}" \
    $( [ -d src/main/assets ] && echo -A src/main/assets ) \
    -I "$FRAMEWORK" --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/carclub.ap_"

# what Android's build writes from build.gradle's buildConfigField: the fields the code reads
cat > "$T/generated-sources/r/com/belrero/carclub/BuildConfig.java" <<JAVA
package com.belrero.carclub;

public final class BuildConfig {
    public static final String AXKHSDK_ENV = "release";
}
JAVA

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T/carclub.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.belrero.carclub
PROPS

