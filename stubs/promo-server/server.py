#!/usr/bin/env python3
"""Stand-in for the "MORE APPS" web service that Home posts to, which can't be had here.

Answers a form POST with field subcat_id by {"app_images": [...]}: the apps that apps.json
lists under that subcat_id (none for an unknown id), each image named in apps.json given as a
URL on the host and port the request came to. A GET of such a name answers with the PNG of
that name kept beside apps.json. Listens on 127.0.0.1; the port is the first argument (0 picks
a free one) and is printed on the first line of output.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "apps.json")) as f:
    APPS = json.load(f)
ICONS = {app["image"] for apps in APPS.values() for app in apps}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        length = int(self.headers.get("Content-Length", 0))
        form = parse_qs(self.rfile.read(length).decode())
        subcat_id = form.get("subcat_id", [""])[0]
        host = self.headers.get("Host", "%s:%d" % self.server.server_address)
        apps = [dict(app, image="http://%s/%s" % (host, app["image"])) for app in APPS.get(subcat_id, [])]
        self.answer(200, "application/json", json.dumps({"app_images": apps}).encode())

    def do_GET(self):
        name = self.path.lstrip("/")
        if name not in ICONS:
            self.answer(404, "text/plain", b"not found")
            return
        with open(os.path.join(HERE, name), "rb") as icon:
            self.answer(200, "image/png", icon.read())

    def answer(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
