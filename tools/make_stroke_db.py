"""Build ChineseStroke.db from Unihan kTotalStrokes (Debian unicode-data, /usr/share/unicode)."""
import bz2, glob, os, sqlite3, zipfile

SRC = "/usr/share/unicode"
OUT = "src/main/assets/NameScoringData/ChineseStroke.db"


def unihan_lines():
    if os.path.exists(os.path.join(SRC, "Unihan.zip")):
        with zipfile.ZipFile(os.path.join(SRC, "Unihan.zip")) as z:
            for n in z.namelist():
                yield from z.read(n).decode("utf-8").splitlines()
    for p in glob.glob(os.path.join(SRC, "Unihan_*.txt*")):
        op = bz2.open if p.endswith(".bz2") else open
        with op(p, "rt", encoding="utf-8") as f:
            yield from f


rows = {}
for line in unihan_lines():
    parts = line.rstrip("\n").split("\t")
    if len(parts) == 3 and parts[1] == "kTotalStrokes":
        cp = int(parts[0][2:], 16)
        if cp <= 0xFFFF:
            rows[cp] = int(parts[2].split()[-1])  # second value = traditional count

if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
db.execute("CREATE TABLE BI_HUA_BEAN (CHINESE TEXT, SUM INTEGER)")
db.executemany("INSERT INTO BI_HUA_BEAN VALUES (?, ?)", ((chr(c), s) for c, s in sorted(rows.items())))
db.execute("CREATE INDEX idx_bi_hua_chinese ON BI_HUA_BEAN(CHINESE)")
db.commit()
db.execute("VACUUM")
db.close()
print(f"{len(rows)} rows -> {OUT}")
