#!/bin/bash
# Recomputes the compiler's <excludes> in pom.xml: every file of src/main/java that does not compile together with
# the rest stays out. Run from the project's root after `mvn -B -Pall generate-sources` (it makes R under target/).
set -eo pipefail
D=target; mvn -B -q dependency:build-classpath -Dmdep.outputFile=$D/cp.txt > /dev/null
CP="$D/classes:$(cat $D/cp.txt)"
find $D/generated-sources/r stubs/libs -name '*.java' > $D/fixed.txt
find src/main/java -name '*.java' | sort > $D/cand.txt
while true; do
  rm -rf $D/fpout; mkdir -p $D/fpout
  javac -nowarn -Xmaxerrs 100000 -proc:none -d $D/fpout -cp "$CP" @$D/cand.txt @$D/fixed.txt > $D/fp.log 2>&1 || true
  grep -oE '^(src/main/java|stubs/libs)/[^:]+\.java' $D/fp.log | sort -u > $D/bad.txt || true
  if grep -q '^stubs' $D/bad.txt; then echo 'stubs/libs does not compile'; exit 1; fi
  [ -s $D/bad.txt ] || break
  comm -23 $D/cand.txt $D/bad.txt > $D/cand2.txt; mv $D/cand2.txt $D/cand.txt
done
python3 - $D/cand.txt <<'PY'
import re, subprocess, sys
ok = set(open(sys.argv[1]).read().split())
out = [f[len('src/main/java/'):] for f in sorted(subprocess.check_output(['find', 'src/main/java', '-name', '*.java']).decode().split()) if f not in ok]
pom = open('pom.xml').read()
block = '<!-- files not yet brought into the build (README: "Files kept out") -->\n' + ''.join('            <exclude>%s</exclude>\n' % e for e in out) + '          '
open('pom.xml', 'w').write(re.sub(r'<!-- files not yet brought into the build \(README: "Files kept out"\) -->.*?(?=</excludes>)', lambda m: block, pom, flags=re.S))
print(len(ok), 'files in the build,', len(out), 'excluded')
PY
