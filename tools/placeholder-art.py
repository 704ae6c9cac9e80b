#!/usr/bin/env python3
"""Writes plain placeholder art for the app's missing images: one solid filled circle per name,
48x48 PNG, in a colour taken from the name, so that different images (and a control's states,
e.g. *_sel / *_def) differ.

usage: placeholder-art.py <res dir> <type> <name>...   (type: drawable or mipmap)
An image that already exists is left as it is."""
import hashlib, os, struct, sys, zlib, colorsys


def png(w, h, rgba_rows):
    def chunk(kind, data):
        c = kind + data
        return struct.pack('>I', len(data)) + c + struct.pack('>I', zlib.crc32(c) & 0xffffffff)
    raw = b''.join(b'\0' + row for row in rgba_rows)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def circle(name, size=48):
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 0xffff
    r, g, b = (int(c * 255) for c in colorsys.hsv_to_rgb(h, 0.65, 0.85))
    rows, c, rad = [], (size - 1) / 2, size / 2 - 1
    for y in range(size):
        row = bytearray()
        for x in range(size):
            inside = (x - c) ** 2 + (y - c) ** 2 <= rad * rad
            row += bytes((r, g, b, 255 if inside else 0))
        rows.append(bytes(row))
    return png(size, size, rows)


res, kind, names = sys.argv[1], sys.argv[2], sys.argv[3:]
folder = os.path.join(res, 'mipmap-xxhdpi' if kind == 'mipmap' else 'drawable')
os.makedirs(folder, exist_ok=True)
for n in names:
    exists = [f for f in os.listdir(folder) if f.split('.')[0] == n]
    if not exists:
        with open(os.path.join(folder, n + '.png'), 'wb') as f:
            f.write(circle(n))
