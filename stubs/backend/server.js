// Stand-in for the maker's backend, the OpenWeather 5-day forecast and the log server, on http://127.0.0.1:18080/
// (port: env BACKEND_PORT). Node stdlib only; everything it is sent is kept in memory and answered from.
// Start: node stubs/backend/server.js
//
// App endpoints (Authorization: "token <token>" except auth/login, auth/register, auth/password-reset):
//   POST auth/login/ {email, password}: email may be the e-mail or the username; 200 {user, token}, or 400 {orion_errors}
//   POST auth/register/ (multipart email, username, password, first_name, last_name): 201 {user, token}, or 400 {orion_errors}
//   POST auth/logout/  POST auth/password-reset/ {email}
//   profiles/{id}/ GET, PATCH (multipart, avatar part), DELETE;  profiles/{id}/avatar/ GET
//   profiles/{id}/observatories/ GET, POST;  profiles/{id}/observatories/{oid}/ DELETE
//   profiles/{id}/objectPreferences/ GET, POST
//   profiles/{id}/observationImages/ GET, POST (multipart data + image); .../{n}/ DELETE; .../{n}/image/, .../{n}/thumbnail/ GET
//   profiles/{id}/observations/ POST;  profiles/{id}/manualTargets/[{tid}/] GET POST PATCH DELETE
//   profiles/{id}/plans/[{pid}/] GET POST PATCH DELETE (DELETE answers the deleted plan)
//   articles/ GET (?from_date, language);  articles/{id}/image/ GET;  accessories/ GET (?language);  accessories/{id}/image/ GET
//   devices/ POST, devices/gcm/ POST, instruments/connexions/ POST, instruments/autoinit/ POST
//   data/2.5/forecast/ GET (?lat, lon, appid, units);  logs/post_logs?deviceId&platform POST (text)
// Publishing side (what the maker's staff or services would feed in):
//   POST articles/ (JSON article), PUT articles/{id}/image/ (bytes); POST accessories/ (JSON), PUT accessories/{id}/image/;
//   POST data/2.5/forecast/ {list, city} (the forecast to serve); GET logs/ (received logs)
//   GET instruments/autoinit/ (the auto-init reports the signed-in user's devices sent)
'use strict';
const http = require('http');
const crypto = require('crypto');

const PORT = parseInt(process.env.BACKEND_PORT || '18080', 10);

const users = [];            // {id, email, username, password, first_name, last_name, interests, avatar_date, eula_version, privacy_policy_version}
const tokens = new Map();    // token -> user id
const perUser = new Map();   // user id -> {observatories, objectPreferences, images, observations, manualTargets, plans, avatar}
const articles = [];         // {…article, image}
const deletedArticles = [];
const accessories = [];
const devices = [], fcmTokens = [], connexions = [], autoInits = [], passwordResets = [];
let forecast = null;
const logs = [];
let nextUserId = 1, nextImageId = 1;

function store(userId) {
  if (!perUser.has(userId)) {
    perUser.set(userId, {observatories: new Map(), objectPreferences: new Map(), images: new Map(), observations: [],
      manualTargets: new Map(), plans: new Map(), avatar: null});
  }
  return perUser.get(userId);
}

function publicUser(u) {
  return {id: u.id, email: u.email, username: u.username, first_name: u.first_name, last_name: u.last_name,
    interests: u.interests, avatar_date: u.avatar_date, eula_version: u.eula_version,
    privacy_policy_version: u.privacy_policy_version};
}

function send(res, status, body, type) {
  if (body === undefined || body === null) {
    res.writeHead(status); res.end(); return;
  }
  if (Buffer.isBuffer(body)) {
    res.writeHead(status, {'Content-Type': type || 'application/octet-stream', 'Content-Length': body.length});
    res.end(body); return;
  }
  const text = JSON.stringify(body);
  res.writeHead(status, {'Content-Type': 'application/json', 'Content-Length': Buffer.byteLength(text)});
  res.end(text);
}
const errors = (res, status, ...codes) => send(res, status, {orion_errors: codes});

function readBody(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    req.on('data', c => chunks.push(c));
    req.on('end', () => resolve(Buffer.concat(chunks)));
    req.on('error', reject);
  });
}

// A part sent by Retrofit through the Moshi converter is JSON ("text" with quotes, [1,2]); a plain part is kept as text.
function partValue(part) {
  const text = part.data.toString('utf8');
  if (/json/.test(part.type || '')) {
    try { return JSON.parse(text); } catch (e) { return text; }
  }
  return text;
}

function parseMultipart(buffer, contentType) {
  const m = /boundary=(?:"([^"]+)"|([^;]+))/.exec(contentType || '');
  if (!m) return {};
  const boundary = Buffer.from('--' + (m[1] || m[2]));
  const parts = {};
  let start = buffer.indexOf(boundary);
  while (start >= 0) {
    const next = buffer.indexOf(boundary, start + boundary.length);
    if (next < 0) break;
    const chunk = buffer.subarray(start + boundary.length + 2, next - 2);
    const split = chunk.indexOf('\r\n\r\n');
    if (split >= 0) {
      const head = chunk.subarray(0, split).toString('utf8');
      const name = /name="([^"]*)"/.exec(head);
      const filename = /filename="([^"]*)"/.exec(head);
      const type = /content-type:\s*([^\r\n]+)/i.exec(head);
      const part = {data: chunk.subarray(split + 4), filename: filename && filename[1], type: type && type[1]};
      // a repeated name (one part per item of a list) keeps all its parts, in order
      if (name) parts[name[1]] = name[1] in parts ? [].concat(parts[name[1]], part) : part;
    }
    start = next;
  }
  return parts;
}

function json(buffer) {
  if (!buffer.length) return null;
  return JSON.parse(buffer.toString('utf8'));
}

function authUser(req) {
  const header = req.headers['authorization'] || '';
  const m = /^token (.+)$/.exec(header);
  if (!m || !tokens.has(m[1])) return null;
  return users.find(u => u.id === tokens.get(m[1])) || null;
}

function issueToken(user) {
  const token = crypto.randomBytes(20).toString('hex');
  tokens.set(token, user.id);
  return token;
}

// A map of objects keyed by their "id" (client-made ids), with list/create/update/delete.
function keyed(res, method, map, id, body, wrap) {
  if (!id) {
    if (method === 'GET') return send(res, 200, wrap([...map.values()]));
    if (method === 'POST') {
      if (!body || body.id === undefined || body.id === null) return errors(res, 400, 'request.idMissing');
      map.set(String(body.id), body);
      return send(res, 201, body);
    }
  } else {
    const item = map.get(id);
    if (!item) return errors(res, 404, 'request.notFound');
    if (method === 'GET') return send(res, 200, item);
    if (method === 'PATCH' || method === 'PUT') {
      const updated = Object.assign({}, item, body || {}, {id: item.id});
      map.set(id, updated);
      return send(res, 200, updated);
    }
    // The app reads a body from a deletion (a 204 has none): the deleted record is sent back.
    if (method === 'DELETE') { map.delete(id); return send(res, 200, item); }
  }
  return errors(res, 405, 'request.methodNotAllowed');
}

async function handle(req, res) {
  const url = new URL(req.url, 'http://127.0.0.1');
  const path = url.pathname.replace(/\/+$/, '') + '/';
  const method = req.method;
  const raw = await readBody(req);
  const type = req.headers['content-type'] || '';
  let m;

  // --- auth
  if (path === '/auth/login/' && method === 'POST') {
    const body = json(raw) || {};
    const login = String(body.email || '').toLowerCase();
    const user = users.find(u => u.email.toLowerCase() === login || u.username.toLowerCase() === login);
    if (!user || user.password !== body.password) return errors(res, 400, 'auth.invalidCredentials');
    return send(res, 200, {user: publicUser(user), token: issueToken(user)});
  }
  if (path === '/auth/register/' && method === 'POST') {
    const parts = parseMultipart(raw, type);
    const field = n => (parts[n] ? String(partValue(parts[n])) : '');
    const email = field('email'), username = field('username'), password = field('password');
    if (!email || !username || !password) return errors(res, 400, 'auth.fieldMissing');
    const codes = [];
    if (users.some(u => u.email.toLowerCase() === email.toLowerCase())) codes.push('auth.emailAlreadyInUse');
    if (users.some(u => u.username.toLowerCase() === username.toLowerCase())) codes.push('auth.usernameAlreadyExists');
    if (codes.length) return errors(res, 400, ...codes);
    const user = {id: nextUserId++, email, username, password, first_name: field('first_name'), last_name: field('last_name'),
      interests: [], avatar_date: null, eula_version: null, privacy_policy_version: null};
    users.push(user);
    return send(res, 201, {user: publicUser(user), token: issueToken(user)});
  }
  if (path === '/auth/password-reset/' && method === 'POST') {
    const body = json(raw) || {};
    if (!body.email) return errors(res, 400, 'auth.fieldMissing');
    passwordResets.push({email: body.email, date: new Date().toISOString()});
    return send(res, 200, {});
  }

  // --- weather (OpenWeather form) and logs
  if (path === '/data/2.5/forecast/') {
    if (method === 'POST') { forecast = json(raw); return send(res, 201, forecast); }
    const lat = parseFloat(url.searchParams.get('lat')), lon = parseFloat(url.searchParams.get('lon'));
    if (isNaN(lat) || isNaN(lon)) return send(res, 400, {cod: '400', message: 'wrong latitude or longitude'});
    if (!forecast) return send(res, 404, {cod: '404', message: 'no forecast loaded'});
    return send(res, 200, Object.assign({cod: '200', cnt: (forecast.list || []).length}, forecast,
      {city: Object.assign({}, forecast.city, {coord: {lat, lon}})}));
  }
  if (path === '/logs/post_logs/' && method === 'POST') {
    if (!authUser(req)) return send(res, 401, {detail: 'Invalid token.'});
    logs.push({deviceId: url.searchParams.get('deviceId'), platform: url.searchParams.get('platform'), content: raw.toString('utf8')});
    return send(res, 201, {received: raw.length});
  }
  if (path === '/logs/' && method === 'GET') return send(res, 200, logs);

  // --- articles and accessories (publishing side is open, reading needs a token but for an accessory's picture,
  // which the shop loads by its plain URL)
  if ((m = /^\/(articles|accessories)\/(?:([^/]+)\/image\/)?$/.exec(path))) {
    const list = m[1] === 'articles' ? articles : accessories;
    if (method === 'POST' && !m[2]) {
      const item = Object.assign({}, json(raw), {updated_at: new Date().toISOString()});
      const old = list.findIndex(a => a.id === item.id);
      if (old >= 0) list.splice(old, 1);
      list.push(item);
      return send(res, 201, item);
    }
    if (method === 'PUT' && m[2]) {
      const item = list.find(a => String(a.id) === m[2]);
      if (!item) return errors(res, 404, 'request.notFound');
      Object.defineProperty(item, 'image', {value: raw, enumerable: false, writable: true});
      return send(res, 204);
    }
    if (!authUser(req) && !(m[1] === 'accessories' && m[2])) return send(res, 401, {detail: 'Invalid token.'});
    if (m[2]) {
      const item = list.find(a => String(a.id) === m[2]);
      return item && item.image ? send(res, 200, item.image, 'image/png') : errors(res, 404, 'request.notFound');
    }
    const language = url.searchParams.get('language');
    const inLanguage = list.filter(a => !language || !a.language || a.language === language);
    if (m[1] === 'accessories') return send(res, 200, {accessories: inLanguage});
    const from = url.searchParams.get('from_date');
    const since = from ? new Date(isNaN(Number(from)) ? from : Number(from) * 1000) : new Date(0);
    return send(res, 200, {articles: inLanguage.filter(a => new Date(a.updated_at) > since),
      deleted_articles: deletedArticles.filter(a => !language || a.language === language)});
  }

  // everything below needs a signed-in user
  const user = authUser(req);
  if (!user) return send(res, 401, {detail: 'Invalid token.'});

  if (path === '/auth/logout/' && method === 'POST') {
    tokens.delete(/^token (.+)$/.exec(req.headers['authorization'])[1]);
    return send(res, 204);
  }
  if (path === '/instruments/autoinit/' && method === 'GET') return send(res, 200, autoInits.filter(a => a.userId === user.id).map(a => a.body));
  if ((m = /^\/(devices|devices\/gcm|instruments\/connexions|instruments\/autoinit)\/$/.exec(path)) && method === 'POST') {
    const target = {'devices': devices, 'devices/gcm': fcmTokens, 'instruments/connexions': connexions, 'instruments/autoinit': autoInits}[m[1]];
    const body = json(raw);
    target.push({userId: user.id, body});
    return send(res, 201, body);
  }

  if (!(m = /^\/profiles\/(\d+)\/(.*)$/.exec(path))) return errors(res, 404, 'request.notFound');
  const profileId = parseInt(m[1], 10);
  if (profileId !== user.id) return errors(res, 403, 'auth.forbidden');
  const data = store(user.id);
  const rest = m[2];

  if (rest === '') {
    if (method === 'GET') return send(res, 200, publicUser(user));
    if (method === 'PATCH') {
      const parts = parseMultipart(raw, type);
      for (const name of ['username', 'first_name', 'last_name', 'interests', 'eula_version', 'privacy_policy_version']) {
        // a list field (interests) takes every part sent under its name, one or more
        if (parts[name]) user[name] = Array.isArray(user[name]) ? [].concat(parts[name]).map(partValue) : partValue(parts[name]);
      }
      if (parts.avatar) { data.avatar = parts.avatar.data; user.avatar_date = new Date().toISOString(); }
      return send(res, 200, publicUser(user));
    }
    if (method === 'DELETE') {
      users.splice(users.indexOf(user), 1);
      for (const [t, id] of tokens) if (id === user.id) tokens.delete(t);
      perUser.delete(user.id);
      return send(res, 200, {deleted: user.id});
    }
  }
  if (rest === 'avatar/' && method === 'GET') {
    return data.avatar ? send(res, 200, data.avatar, 'image/png') : errors(res, 404, 'profile.noAvatar');
  }
  if ((m = /^observatories\/(?:([^/]+)\/)?$/.exec(rest))) {
    return keyed(res, method, data.observatories, m[1], json(raw), list => ({observatories: list}));
  }
  if (rest === 'objectPreferences/') {
    if (method === 'GET') return send(res, 200, {objects_preferences: [...data.objectPreferences.values()]});
    if (method === 'POST') {
      const body = json(raw);
      data.objectPreferences.set(String(body.object), Object.assign({}, body, {profile: user.id}));
      return send(res, 201, body);
    }
  }
  if ((m = /^manualTargets\/(?:([^/]+)\/)?$/.exec(rest))) {
    return keyed(res, method, data.manualTargets, m[1], json(raw), list => ({manual_targets: list}));
  }
  if ((m = /^plans\/(?:([^/]+)\/)?$/.exec(rest))) {
    // The app reads a body from a plan deletion (a 204 has none): the deleted plan is sent back.
    if (method === 'DELETE' && m[1] && data.plans.has(m[1])) {
      const plan = data.plans.get(m[1]);
      data.plans.delete(m[1]);
      return send(res, 200, plan);
    }
    return keyed(res, method, data.plans, m[1], json(raw), list => ({plans: list}));
  }
  if (rest === 'observations/' && method === 'POST') {
    const body = json(raw);
    data.observations.push(body);
    return send(res, 201, body);
  }
  if ((m = /^observationImages\/(?:(\d+)\/(?:(image|thumbnail)\/)?)?$/.exec(rest))) {
    const usedStorage = () => [...data.images.values()].reduce((n, i) => n + i.file.length, 0);
    if (!m[1]) {
      if (method === 'GET') {
        return send(res, 200, {used_storage: usedStorage(), observation_images: [...data.images.values()].map(i => i.model)});
      }
      if (method === 'POST') {
        const parts = parseMultipart(raw, type);
        if (!parts.data || !parts.image) return errors(res, 400, 'observationImage.fieldMissing');
        const id = nextImageId++;
        // The backend adds what the app doesn't send: the id, its date, the owner and the stored image's own data.
        const file = parts.image.data;
        const model = Object.assign({}, partValue(parts.data), {id, date: new Date().toISOString(), profile: profileId,
          image: Object.assign({size: file.length, format: 'jpeg'}, jpegSize(file))});
        // The thumbnail is the image as sent: no imaging library here to scale it down.
        data.images.set(id, {model, file: parts.image.data, thumbnail: parts.image.data});
        return send(res, 201, {used_storage: usedStorage(), observation_image: model});
      }
    } else {
      const image = data.images.get(parseInt(m[1], 10));
      if (!image) return errors(res, 404, 'request.notFound');
      if (method === 'DELETE' && !m[2]) { data.images.delete(parseInt(m[1], 10)); return send(res, 204); }
      if (method === 'GET' && m[2]) return send(res, 200, m[2] === 'image' ? image.file : image.thumbnail, 'image/jpeg');
    }
  }
  return errors(res, 404, 'request.notFound');
}

// Width and height from a JPEG's start-of-frame segment (0 when the file isn't a JPEG).
function jpegSize(b) {
  for (let i = 2; i + 9 < b.length && b[i] === 0xff;) {
    const marker = b[i + 1];
    if (marker >= 0xc0 && marker <= 0xcf && ![0xc4, 0xc8, 0xcc].includes(marker)) {
      return {height: b.readUInt16BE(i + 5), width: b.readUInt16BE(i + 7)};
    }
    i += 2 + b.readUInt16BE(i + 2);
  }
  return {width: 0, height: 0};
}

http.createServer((req, res) => {
  handle(req, res).catch(e => { console.error(e); send(res, 500, {orion_errors: ['server.error'], detail: String(e)}); });
}).listen(PORT, '127.0.0.1', () => console.log(`backend stand-in on http://127.0.0.1:${PORT}/`));
