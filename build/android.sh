#!/usr/bin/env bash
# The Android steps Maven can't do alone, run by exec-maven-plugin in generate-sources after
# maven-dependency-plugin copied the AARs to target/aars/{main,test}:
#  1. unpack each AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes
#     for test-only AARs;
#  2. compile each AAR's resources and src/main/res with aapt2 and link them against Debian's
#     framework-res.apk plus a package of the newer framework ids the libraries use;
#  3. write the R classes and Robolectric's test_config.properties.
# Usage: build/android.sh <android-all jar>
set -euo pipefail
cd "$(dirname "$0")/.."
ANDROID_ALL=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target/android
mkdir -p $T/aar target/classes target/test-classes target/generated-sources/r

# 1. classes
unpack() { # aar, classes dir
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$1" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}
for aar in target/aars/main/*.aar; do unpack "$aar" target/classes; done
for aar in target/aars/test/*.aar; do
    [ -f "target/aars/main/$(basename "$aar")" ] || unpack "$aar" target/test-classes
done

# 2a. framework ids that android-all declares and the API 29 framework-res.apk lacks
if [ ! -f $T/framework-extra.apk ]; then
    rm -rf $T/fw && mkdir -p $T/fw/res/values
    aapt dump resources $FRAMEWORK | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' \
        | sort -u > $T/fw/known.txt
    for type in attr color dimen drawable id integer string bool; do
        javap -constants -cp "$ANDROID_ALL" "android.R\$$type" \
            | sed -n "s/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/$type \1 \2/p"
    done | perl -e '
        open(K, "<", $ARGV[0]); my %known = map { chomp; $_ => 1 } <K>;
        my %def = (attr => q{<attr name="%s"/>}, color => q{<color name="%s">#ff000000</color>},
                   dimen => q{<dimen name="%s">0dp</dimen>}, drawable => q{<drawable name="%s">#00000000</drawable>},
                   id => q{<item type="id" name="%s"/>}, integer => q{<integer name="%s">0</integer>},
                   string => q{<string name="%s">x</string>}, bool => q{<bool name="%s">false</bool>});
        my (@defs, @pubs);
        while (<STDIN>) {
            my ($type, $name, $id) = split;
            next if $known{"$type/$name"};
            push @defs, sprintf($def{$type}, $name);
            push @pubs, sprintf(q{<public type="%s" name="%s" id="0x%08x"/>}, $type, $name, $id);
        }
        open(D, ">", "$ARGV[1]/values.xml"); print D "<resources>\n", join("\n", @defs), "\n</resources>\n";
        open(P, ">", "$ARGV[1]/public.xml"); print P "<resources>\n", join("\n", @pubs), "\n</resources>\n";
    ' $T/fw/known.txt $T/fw/res/values
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/fw/AndroidManifest.xml
    aapt package -f -x -M $T/fw/AndroidManifest.xml -S $T/fw/res -F $T/framework-extra.apk
fi

# 2b. library resources, with material's <macro>s inlined (aapt2 2.19 predates them)
packages=()
libs=()
for aar in target/aars/main/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    if [ ! -f "$dir/res.zip" ]; then
        perl -e '
            my @files = @ARGV; my %macro;
            for my $f (@files) { open(F, "<", $f); local $/; my $x = <F>;
                while ($x =~ m{<macro name="([^"]+)">(.*?)</macro>}gs) { $macro{$1} = $2 } }
            exit 0 unless %macro;
            for my $v (values %macro) { 1 while $v =~ s{\@macro/([\w.]+)}{$macro{$1}}g }
            for my $f (@files) { open(F, "<", $f); local $/; my $x = <F>; close F;
                $x =~ s{\s*<macro name="[^"]+">.*?</macro>}{}gs;
                $x =~ s{\@macro/([\w.]+)}{$macro{$1}}g;
                open(F, ">", $f); print F $x; close F }
        ' $(find "$dir/res" -name '*.xml')
        aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    libs+=(-R "$dir/res.zip")
done

# 2c. the app's resources, linked last so that they override the libraries'
rm -f $T/app.zip
aapt2 compile --dir src/main/res -o $T/app.zip
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt2 link -o target/resources.ap_ -I $FRAMEWORK -I $T/framework-extra.apk \
    --manifest src/main/AndroidManifest.xml --java target/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" --auto-add-overlay \
    "${libs[@]}" -R $T/app.zip

# 3. R without its javadoc (javac crawls through 66 MB), and Robolectric's configuration
find target/generated-sources/r -name R.java -print0 | xargs -0 perl -0777 -pi -e 's#/\*\*.*?\*/\s*##gs'
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.elvomex.weather
EOF
