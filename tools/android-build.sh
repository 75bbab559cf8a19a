#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources): unpacks every AAR that maven-dependency-plugin copied to
# target/aars onto the class path (the app's into target/classes, androidx.test's into
# target/test-classes; first wins, META-INF skipped), then compiles src/main/res with every AAR's res
# in one aapt run: R for the app and each library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
target=${1:-target}
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/generated-sources/r"
res_args=() packages=()
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
for aar in $(cd "$target/aars" && find . -name '*.aar' | sort); do
    dir="$target/aar/${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$target/aars/$aar" -d "$dir"
    case "$aar" in ./androidx/*) classes="$target/test-classes" ;; *) classes="$target/classes" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        # exit code 11: the jar holds nothing outside META-INF
        [ -f "$jar" ] && { unzip -q -n "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]; }
    done
    [ "$classes" = "$target/classes" ] || continue
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && [ "$package" != "$app_package" ] && packages+=("$package")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
