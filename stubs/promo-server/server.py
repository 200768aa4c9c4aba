#!/usr/bin/env python3
"""Stand-in for the "MORE APPS" web service that Home posts to, which can't be had here.

Answers a form POST with field subcat_id by {"app_images": [...]}: the apps that apps.json
lists under that subcat_id (none for an unknown id). Listens on 127.0.0.1; the port is the
first argument (0 picks a free one) and is printed on the first line of output.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "apps.json")) as f:
    APPS = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        length = int(self.headers.get("Content-Length", 0))
        form = parse_qs(self.rfile.read(length).decode())
        subcat_id = form.get("subcat_id", [""])[0]
        body = json.dumps({"app_images": APPS.get(subcat_id, [])}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
